/*
 * Captures a String-to-expression-list map type so Gson keeps the element types.
 */
package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.ExpressionItem

class ExpressionMapType : TypeToken<Map<String, List<ExpressionItem>>>()
