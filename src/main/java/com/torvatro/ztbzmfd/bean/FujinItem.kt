/*
 * A data class holding a single address string.
 */
package com.torvatro.ztbzmfd.bean

data class FujinItem(val address: String)
