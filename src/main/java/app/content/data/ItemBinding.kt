package app.content.data

/** The item a list row is bound to. */
open class ItemBinding(open val item: Any?)
