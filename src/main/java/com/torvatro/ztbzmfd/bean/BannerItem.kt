/*
 * A banner entry with a title, an info text and an Int img.
 */
package com.torvatro.ztbzmfd.bean

data class BannerItem(val title: String, val info: String, val img: Int)
