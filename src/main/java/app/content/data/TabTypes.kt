/*
 * Provides five fixed tab label strings as a read-only list.
 */
package app.content.data

object TabTypes {
    val type = listOf("推荐", "卡通", "萌宠", "职场", "表白")
}
