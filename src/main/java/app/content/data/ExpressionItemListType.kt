/*
 * Captures List<ExpressionItem> as a runtime type for Gson deserialization.
 */
package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.ExpressionItem

class ExpressionItemListType : TypeToken<List<ExpressionItem>>()
