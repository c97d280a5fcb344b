/*
 * Captures CategoriesResourcesResponse as a Gson Type for fromJson calls.
 */
package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.CategoriesResourcesResponse

class CategoriesResourcesResponseType : TypeToken<CategoriesResourcesResponse>()
