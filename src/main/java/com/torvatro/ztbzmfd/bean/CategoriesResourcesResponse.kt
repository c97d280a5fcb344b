/*
 * A reply wrapper whose nullable items list holds a category's resources.
 */
package com.torvatro.ztbzmfd.bean

data class CategoriesResourcesResponse(val items: List<CategoriesResourcesItem>?)
