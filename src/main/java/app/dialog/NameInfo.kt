/*
 * Holds a row's name and info text for ItemBinder.
 */
package app.dialog

public class NameInfo(
    public val name: String,
    public val info: String,
)
