package app.content.data

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torvatro.ztbzmfd.ui.MainActivity

/** A page opened from MainActivity returned: interstitial, then the caller's result callback. */
class MainActivityResultCallback(
    private val activity: MainActivity,
    private val id: Int,
    private val desc: String
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        ClickThrottle.getInstance().showInterstitial(activity, id, desc, null)
        ActivityResultHelper.callback?.invoke(result)
    }
}
