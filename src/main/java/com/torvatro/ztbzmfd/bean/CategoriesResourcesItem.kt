/*
 * One resource of a category, with a possibly null url; lists of these are cached per category id.
 */
package com.torvatro.ztbzmfd.bean

data class CategoriesResourcesItem(val url: String?)
