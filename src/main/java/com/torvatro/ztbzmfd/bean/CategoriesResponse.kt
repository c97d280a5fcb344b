/*
 * One category, with a nullable name and a nullable id, both strings.
 */
package com.torvatro.ztbzmfd.bean

data class CategoriesResponse(val name: String?, val id: String?)
