package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import app.util.MainThreadHandler
import f.l.a.e0
import f.l.a.h_2

/**
 * Always returns false after posting ExpressionDownloadTask with the local uri, which may be null.
 */
class ExpressionImageErrorHandler(private val activity: ExpressionDetailActivity) : h_2() {
    override fun a(e: Throwable?, localUri: Uri?, model: String?, target: e0?): Boolean {
        MainThreadHandler.getHandler().post(ExpressionDownloadTask(activity, localUri))
        return false
    }
}
