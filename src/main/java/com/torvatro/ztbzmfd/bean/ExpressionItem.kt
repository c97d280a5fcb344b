/*
 * An expression image given by its type key and url; it is Serializable so it can travel in
 * Intents.
 */
package com.torvatro.ztbzmfd.bean

import java.io.Serializable

data class ExpressionItem(val type: String, val url: String) : Serializable
