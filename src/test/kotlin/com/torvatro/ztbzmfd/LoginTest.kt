/*
 * Robolectric tests of the login pages: agreement gating, the SMS code countdown, phone and
 * account login, and links to terms, account login and registration. TrackLogin.allowLogin is
 * reset to false before each test, and phone login succeeds only after a test sets it to true.
 * opened reads the next started activity's class name and, when a type is given, checks its int
 * "type" extra.
 */
package com.torvatro.ztbzmfd

import android.app.Activity
import android.os.Looper
import app.ui.mine.listener.SmsCodeCallback
import com.svkj.lib_trackz.TrackLogin
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.CreateAccountActivity
import com.torvatro.ztbzmfd.ui.mine.LoginAccountNewActivity
import com.torvatro.ztbzmfd.ui.mine.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun opened(from: Activity, type: Int? = null): String {
        val intent = shadowOf(from).nextStartedActivity
        // -1 is the default when the extra is missing, so an absent extra fails the check.
        if (type != null) assertEquals(type, intent.getIntExtra("type", -1))
        return intent.component!!.className
    }

    @Before
    fun setUp() {
        TestServers.use()
        TrackLogin.allowLogin = false
    }

    @Test
    fun agreementToggleGatesLoginButton() {
        val b = login().viewBinding()
        // The login button is enabled exactly while the agreement box is checked, and each click
        // flips it.
        assertFalse(b.tvLogin.isEnabled)
        b.agreementCheck.performClick()
        assertTrue(b.tvLogin.isEnabled)
        b.agreementCheck.performClick()
        assertFalse(b.tvLogin.isEnabled)
    }

    @Test
    fun sendCodeCountsDownAndAnErrorResetsIt() {
        val login = login()
        val send = login.viewBinding().tvSendCode
        send.performClick()
        // After the success toast, the button is disabled and its text is a seconds count such as
        // 12s.
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        assertFalse(send.isEnabled)
        assertTrue(send.text.matches(Regex("\\d+s")))
        // An error reported through SmsCodeCallback, followed by three seconds of main-looper
        // time, re-enables the button with its 获取验证码 label.
        SmsCodeCallback(login).onError("1", "too many", null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(send.isEnabled)
        assertEquals("获取验证码", send.text.toString())
    }

    @Test
    fun phoneLoginClosesAfterSuccessAndToastsFailure() {
        val login = login()
        login.viewBinding().agreementCheck.performClick()
        // With allowLogin false, the tap toasts 登录失败 and the page stays open; once allowed, the
        // same tap finishes the page.
        login.viewBinding().tvLogin.performClick()
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        TrackLogin.allowLogin = true
        login.viewBinding().tvLogin.performClick()
        assertTrue(login.isFinishing)
    }

    @Test
    fun loginPageLinks() {
        val login = login()
        login.viewBinding().tvTerms.performClick()
        // The terms link here opens WebViewActivity with type 1, while CreateAccountActivity's
        // terms link uses type 0.
        assertEquals(WebViewActivity::class.java.name, opened(login, 1))
        // tvWxLogin also toasts 登录失败 while allowLogin is false.
        login.viewBinding().tvWxLogin.performClick()
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        login.viewBinding().tvAccountLogin.performClick()
        // Switching to account login starts LoginAccountNewActivity and finishes this page.
        assertEquals(LoginAccountNewActivity::class.java.name, opened(login))
        assertTrue(login.isFinishing)
    }

    @Test
    fun accountLoginWithKnownAndUnknownAccount() {
        val page = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get()
        val b = page.mViewDataBinding
        // Account "test" with a wrong password toasts 账号或密码错误 and stays open; with 123456 it logs
        // in and the page finishes.
        b.etAccount.setText("test")
        b.etPassword.setText("wrong")
        b.tvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(page.isFinishing)
        b.etPassword.setText("123456")
        b.tvLogin.performClick()
        waitUntil { page.isFinishing }
        // The register link still starts CreateAccountActivity while the page is finishing.
        b.tvRegister.performClick()
        assertEquals(CreateAccountActivity::class.java.name, opened(page))
    }

    @Test
    fun createAccountBackAndTerms() {
        val page = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        page.mViewDataBinding.tvTerms.performClick()
        assertEquals(WebViewActivity::class.java.name, opened(page, 0))
        page.mViewDataBinding.titleBar.leftImg.performClick()
        assertTrue(page.isFinishing)
    }
}
