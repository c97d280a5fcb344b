/*
 * Hosts the main tabbed screen. It shows a startup privacy dialog, starts an OAID lookup,
 * registers an activity-result launcher that other code can use, and answers EventBus events that
 * switch tabs or report clicks. The selected tab is held in MainViewModel.tabPosition, and
 * onChangeTab, the back key and the tab observers all read or write that single LiveData. EventBus
 * registration in initView is paired with unregistration in onDestroy. Permission results are
 * matched against the request code and dialog held in PermissionDialogState; each result then
 * either runs the stored callback or writes a denial flag to shared preferences.
 */
package com.torvatro.ztbzmfd.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.oaid.DeviceID
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.ChangeMainTab
import com.torvatro.ztbzmfd.bean.EB_ClickEvent
import com.torvatro.ztbzmfd.bean.HotSetUpToFront
import com.torvatro.ztbzmfd.databinding.ActivityMainBinding
import com.torvatro.ztbzmfd.ui.fragment.Fragment2
import com.torvatro.ztbzmfd.ui.fragment.Fragment3
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import com.torvatro.ztbzmfd.ui.mine.MineFragment
import app.detail.MainTabObserver
import app.content.data.ActivityResultHelper
import app.content.data.ClickThrottle
import app.content.data.MainActivityResultCallback
import app.content.data.OaidCallback
import app.base.permission.PermissionDialogState
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements AppStartPrivacyBuilder.AgreeListener so that the privacy dialog shown in initView
 * reports the user's choice back through agree and disagree.
 */
class MainActivity : MvvmActivity<ActivityMainBinding, MainViewModel>(), AppStartPrivacyBuilder.AgreeListener {
    @JvmField
    var homeFragment: HomeFragment? = null
    @JvmField
    var fragment2: Fragment2? = null
    @JvmField
    var fragment3: Fragment3? = null
    @JvmField
    var mineFragment: MineFragment? = null
    /**
     * Compared by reference with homeFragment in onKeyDown. When both are null they count as
     * equal, so the back key goes straight to the exit logic.
     */
    @JvmField
    var currentFragment: Fragment? = null
    @JvmField
    var mFragmentManager: FragmentManager? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always falls outside the 2000 ms window.
     */
    @JvmField
    var lastBackPressTime: Long = 0
    @JvmField
    var firstRun = true

    override fun initListener() {

        // Both observers are tied to this activity's lifecycle, and each one runs on every
        // tabPosition change, including the initial value 0. In the selection observer the list
        // order fixes the index: position 2 selects only tabExpression, and a position outside
        // 0..3 leaves every tab unselected.
        mViewModel.tabPosition.observe(this, MainTabObserver(this))
        // The tab views' text colour follows their selected state.
        mViewModel.tabPosition.observe(this) { position ->
            mViewDataBinding.run { listOf(tabHome, tabCategory, tabExpression, tabMine) }
                .forEachIndexed { index, tab -> tab.isSelected = index == position }
        }
    }

    /**
     * Runs on the main thread for each posted HotSetUpToFront event. The event itself is not read;
     * slot 2 and its label are passed to ClickThrottle.showInterstitial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHotSetUpToFront(hotSetUpToFront: HotSetUpToFront?) {
        // 热启动进行弹屏
        ClickThrottle.getInstance().showInterstitial(this@MainActivity, 2, "首页热启动展示插屏", null)
    }

    /**
     * Called by the privacy dialog from initView when the user agrees; passes slot 3 and its label
     * to ClickThrottle.showInterstitial.
     */
    override fun agree() {
        //同意
        ClickThrottle.getInstance().showInterstitial(this@MainActivity, 3, "首页冷启动展示插屏", null)
    }

    override fun disagree() {
        //不同意
    }

    /**
     * Order of setup: the OAID lookup starts with an OaidCallback bound to this activity, then the
     * activity registers on EventBus so that later posted events reach its subscribers, then the
     * privacy dialog is shown with this activity as its listener.
     */
    override fun initView() {
        DeviceID.getOAID(this, OaidCallback(this)) //初始化oaid

        // EventBus rejects a second registration of the same subscriber, so this must run only
        // once per instance. onDestroy removes the registration.
        EventBus.getDefault().register(this)
        AppStartPrivacyBuilder(this, this).show()
        println("onCreate=============")
        mFragmentManager = supportFragmentManager
        // commit writes synchronously and returns a success flag, which is ignored here. The
        // "agree" key is set to true on every start.
        val spUtils =
            getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
        spUtils.putBoolean(
            "agree",
            true
        )
        spUtils.commit()

        // registerForActivityResult must be called before the activity reaches STARTED. For that
        // reason the launcher is created during setup and kept in ActivityResultHelper for other
        // code to launch with. Results go to MainActivityResultCallback with slot 8.
        ActivityResultHelper.launcher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultCallback(
                this,
                8, "子页面返回插屏"
            )
        )
    }

    /**
     * Keys other than back get the default handling. Back first returns to the home tab (index 0)
     * from any other tab; on the home tab, a second press within 2000 ms exits. Example: with
     * lastBackPressTime at 0, a press at 10000 ms gives a gap of 10000, which exceeds 2000, so the
     * time is stored and the toast is shown. A press at 11500 ms then gives a gap of 1500, so the
     * activity finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else {
            if (currentFragment != homeFragment) {
                mViewModel.tabPosition.value = 0
                return true
            }
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                AppUtils.toast(this, "再点一次退出应用")
                true
            } else {
                finish()
                // System.exit(0) ends the process right after finish is requested.
                System.exit(0)
                true
            }
        }
    }

    override fun initData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViewModel(): MainViewModel {
        return provideViewModel(MainViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.mainViewModel
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Any code can post ChangeMainTab to switch tabs. pos is written without a range check, so the
     * observers see whatever index is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(changeMainTab: ChangeMainTab) {
        mViewModel.tabPosition.value = changeMainTab.pos
    }

    /**
     * Unregistering before the base teardown stops events from reaching an activity that is being
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Replacing the stored intent makes later getIntent calls return the newest launch data
     * instead of the intent that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * trackClick runs only when both clickEvent and clickFromAdd on the event are true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eb_clickEvent: EB_ClickEvent) {
        if (eb_clickEvent.clickEvent && eb_clickEvent.clickFromAdd) {
            trackClick()
        }
    }

    /**
     * Handles results only for PermissionDialogState.requestCode. It reads the current state with
     * checkSelfPermission instead of grantResults, and the first branch whose permission appears
     * in the request wins. If the permissions are granted, PermissionDialogState.callback runs; if
     * not, a flag is written to JUZHEN_KEYBOARD_DATA.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The context is taken from the explanation dialog before the dialog is dismissed. Without
        // a dialog there is no context, so nothing after the dismissal step runs.
        val context = PermissionDialogState.dialog?.dialog?.context
        if (requestCode == PermissionDialogState.requestCode) {
            if (PermissionDialogState.dialog?.dialog != null) {
                if (PermissionDialogState.dialog!!.dialog!!.isShowing) {
                    PermissionDialogState.dialog!!.dialog!!.dismiss()
                }
            }
            if (context != null) {
                // Storage counts as granted only when both read and write are granted. If only one
                // of them is granted, "deniedSdcard" is written.
                if (permissions != null && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (PermissionDialogState.callback != null) {
                            PermissionDialogState.callback!!.invoke()
                        }
                    } else {
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("deniedSdcard", true)
                            .commit()
                    }
                } else if (permissions != null && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (PermissionDialogState.callback != null) {
                            PermissionDialogState.callback!!.invoke()
                        }
                    } else {
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("denied", true)
                            .commit()
                    }
                } else if (permissions != null && permissions.contains(Manifest.permission.RECORD_AUDIO) && permissions.contains(
                        Manifest.permission.CAMERA
                    )
                ) {

                    // This combined case is tested before the single audio and camera cases,
                    // because either of those would also match a request containing both. Example:
                    // with audio granted and camera denied, only "deniedCamera" is written.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (PermissionDialogState.callback != null) {
                            PermissionDialogState.callback!!.invoke()
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.RECORD_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) { //没有录音权限
                            context.getSharedPreferences(
                                "JUZHEN_KEYBOARD_DATA",
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putBoolean("deniedAudio", true)
                                .commit()
                        }
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {//没有相机权限
                            context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("deniedCamera", true)
                                .commit()
                        }
                    }
                } else if (permissions != null && permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (PermissionDialogState.callback != null) {
                            PermissionDialogState.callback!!.invoke()
                        }
                    } else {
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("deniedAudio", true)
                            .commit()
                    }
                } else if (permissions != null && permissions.contains(Manifest.permission.CAMERA)) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (PermissionDialogState.callback != null) {
                            PermissionDialogState.callback!!.invoke()
                        }
                    } else {
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("deniedCamera", true)
                            .commit()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
