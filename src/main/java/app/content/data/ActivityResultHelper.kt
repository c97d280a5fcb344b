/*
 * Starts an activity through the shared result launcher when one is set and the context is an
 * AppCompatActivity whose class simple name equals MainActivity's; only then is the callback
 * stored in the shared field, replacing any earlier one.
 */
package app.content.data

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torvatro.ztbzmfd.ui.MainActivity

object ActivityResultHelper {
    var callback: ((ActivityResult) -> Unit)? = null
    var launcher: ActivityResultLauncher<Intent>? = null

    fun startActivity(activity: Context, intent: Intent, callback: ((ActivityResult) -> Unit)?) {
        val resultLauncher = launcher
        if (resultLauncher != null && activity is AppCompatActivity && activity::class.simpleName == MainActivity::class.simpleName) {
            this.callback = callback
            resultLauncher.launch(intent)
        } else {
            // In this branch the callback is not stored, so a callback passed here goes unused.
            activity.startActivity(intent)
        }
    }
}
