/*
 * Reports a wallpaper-setting result with one success or failure toast; the type argument is not
 * used.
 */
package app.detail

import app.util.AppUtils
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity

public class SettingResultHandler(private val activity: WallpaperDetailActivity) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, type: String) {
        AppUtils.toast(activity, "设置" + (if (success) "成功" else "失败"))
    }
}
