/*
 * Captures List<CategoriesResponse> as a runtime type so Gson can parse a generic list.
 */
package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.CategoriesResponse

class CategoriesListType : TypeToken<List<CategoriesResponse>>()
