/*
 * Holds app-wide resource data: a fixed list of nine tab icon drawables, plus a mutable list of
 * category icons and a mutable string cache.
 */
package app.content.data

import com.torvatro.ztbzmfd.R

object ResourceConfig {
    val iconResIds = listOf(
        R.drawable.act_main_tab_btn_one_icon,
        R.drawable.act_main_tab_btn_two_icon,
        R.drawable.act_main_tab_btn_three_icon,
        R.drawable.act_main_tab_btn_four_icon,
        R.drawable.act_main_tab_btn_five_icon,
        R.drawable.act_main_tab_btn_six_icon,
        R.drawable.act_main_tab_btn_seven_icon,
        R.drawable.act_main_tab_btn_eight_icon,
        R.drawable.act_main_tab_btn_night_icon
    )
    var categoryIcons: List<Int> = emptyList()
    var cache = mutableMapOf<String, String>()
}
