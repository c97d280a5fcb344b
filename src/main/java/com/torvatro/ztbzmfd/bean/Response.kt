/*
 * A server reply with a string code, where LoginRequest accepts only "100", and optional encrypted
 * content.
 */
package com.torvatro.ztbzmfd.bean

data class Response(val code: String, val content: String?)
