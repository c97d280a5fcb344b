/*
 * A data class holding a single Int, pos, with value equality.
 */
package com.torvatro.ztbzmfd.bean

data class ChangeMainTab(val pos: Int)
