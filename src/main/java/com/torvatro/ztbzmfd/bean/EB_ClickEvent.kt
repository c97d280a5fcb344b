/*
 * Holds two Boolean flags, clickEvent and clickFromAdd, compared by value.
 */
package com.torvatro.ztbzmfd.bean

data class EB_ClickEvent(val clickEvent: Boolean, val clickFromAdd: Boolean)
