/*
 * Shows a toast on the given activity whose text depends only on the boolean result; the type
 * argument is accepted but never read.
 */
package app.detail

import app.util.AppUtils
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity

class SettingToastCallback(private val activity: WallpaperDetailActivity) :
    (Boolean, String) -> Unit {
    override fun invoke(state: Boolean, type: String) {
        AppUtils.toast(
            activity,
            "设置" + (if (state) "成功" else "失败")
        )
    }
}
