/*
 * Drives the login screens through the UI and checks where navigation lands, which toast appears,
 * which user rows get stored and what the server then accepts. Most tests start from
 * toPasswordLogin, which goes from the login choice to the password form. codeLogin builds on
 * toPasswordLogin to reach the set-password screen after a code login. serverLogin asks the
 * server's password login endpoint directly, so a password change is proved by a fresh login
 * rather than by app state.
 */
package cn.torrivex.new_concept_english

import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The login choice, password login, code login and forgot password. */
class LoginTest : AppTest() {

    private fun toPasswordLogin() {
        // Stores agree as false, the value that StartTest shows is kept after consent, so the
        // launch reaches the login choice without the privacy dialog. commit() writes
        // synchronously, before launch reads the value.
        sp.edit().putBoolean("agree", false).commit()
        launch()
        idle(1000)
        waitUntil { destination() == R.id.loginFragment }
        click(R.id.btn_other_login)
        assertEquals(R.id.loginPwdFragment, destination())
    }

    /**
     * agree defaults to true, so only the refusal case has to untick the box. The box is set
     * directly rather than clicked, so its state is fixed whatever it was before.
     */
    private fun login(phone: String, secret: String, agree: Boolean = true) {
        type(R.id.et_phone, phone)
        type(R.id.et_pwd_code, secret)
        view<CheckBox>(R.id.check_agree).isChecked = agree
        click(R.id.btn_login)
    }

    /**
     * Bypasses the app entirely; callers look for "code":200 in the JSON reply to tell a
     * successful login.
     */
    private fun serverLogin(phone: String, password: String) =
        call("sessions/password_login?phone=$phone&password=$password")

    @Test
    fun loginChoiceOpensAgreementPage() {
        sp.edit().putBoolean("agree", false).commit()
        launch()
        idle(1000)
        waitUntil { destination() == R.id.loginFragment }
        click(R.id.tv_agreement)
        assertEquals(R.id.h5Fragment, destination())
        assertEquals("用户协议", view<TextView>(R.id.tv_main_title).text.toString())
        // Robolectric's WebView shadow records the last URL loaded into the container's first
        // child, which must be the agreement page under the server's baseUrl.
        val web = view<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
        assertEquals(server.baseUrl + "pages/agreement.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun passwordLoginStoresUserAndOpensLessonList() {
        toPasswordLogin()
        login("13800000000", "abc123")
        waitUntil { destination() == R.id.lessonListFragment }
        // single() also fails when more than one row was stored, so exactly one user must be saved
        // by the login.
        val stored = storedUsers().single()
        assertEquals("13800000000", stored.phone)
        assertEquals("default", stored.avatar)
    }

    @Test
    fun passwordLoginRefusals() {
        toPasswordLogin()
        // Each row is phone, password, agree flag and expected toast. The casts are needed because
        // the rows are List<Any>. The rows cover an empty phone, a ten-digit phone, an empty
        // password and an unticked agreement. Each toast is read right after the click with no
        // waiting, so these refusals must come up before any request, and none may leave the
        // password screen.
        for ((phone, pwd, agree, message) in listOf(
            listOf("", "abc123", true, "请输入手机号"),
            listOf("2380000000", "abc123", true, "手机号码格式错误"),
            listOf("13800000000", "", true, "请输入密码"),
            listOf("13800000000", "abc123", false, "请先阅读并同意《用户协议》和《隐私政策》")
        )) {
            login(phone as String, pwd as String, agree as Boolean)
            assertEquals(message, toast())
            assertEquals(R.id.loginPwdFragment, destination())
        }
        // A well-formed but wrong password reaches the server, so its toast is awaited rather than
        // read at once, and nothing may be stored.
        login("13800000000", "wrong1")
        waitUntil { toast() == "密码错误" }
        assertEquals(R.id.loginPwdFragment, destination())
        assertTrue(storedUsers().isEmpty())
    }

    @Test
    fun eyeIconShowsAndHidesPasswordAndDoubleBackExits() {
        toPasswordLogin()
        val field = view<EditText>(R.id.et_pwd_code)
        click(R.id.iv_pwd_is_visible)
        // Each click on the eye toggles between the visible-password and password variations of
        // the text class, so two clicks return to hidden.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.inputType)
        click(R.id.iv_pwd_is_visible)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, field.inputType)
        // The first back press only warns and keeps the activity; the second one finishes it.
        activity.onBackPressed()
        assertEquals("再按一次退出", toast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private val visibleText = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

    /**
     * Also checks the resend countdown. After get_code the button is disabled and reads 60s; once
     * 60 s have idled it is enabled again with its first label. The code typed is the one recorded
     * in server.sentCodes for the phone, and getValue throws if none was sent. Each caller uses
     * its own phone.
     */
    private fun codeLogin(phone: String) {
        toPasswordLogin()
        click(R.id.tv_code_login)
        type(R.id.et_phone, phone)
        val getCode = view<TextView>(R.id.get_code)
        click(R.id.get_code)
        assertFalse(getCode.isEnabled)
        assertEquals("60s", getCode.text.toString())
        waitUntil { toast() == "发送成功" }
        idle(60_000)
        assertTrue(getCode.isEnabled)
        assertEquals("获取验证码", getCode.text.toString())
        login(phone, server.sentCodes.getValue(phone))
        waitUntil { destination() == R.id.loginModifyPwdFragment }
    }

    @Test
    fun codeLoginThenSetPassword() {
        codeLogin("13900000001")
        click(R.id.iv_pwd_is_visible1)
        assertEquals(visibleText, view<EditText>(R.id.et_new_pwd).inputType)
        assertEquals(visibleText, view<EditText>(R.id.et_confirm_pwd).inputType)
        type(R.id.et_new_pwd, "abcdef")
        type(R.id.et_confirm_pwd, "abcdef")
        click(R.id.btn_submit)
        // abcdef has letters but no digit, so it is refused with the 6-16 letters/digits hint
        // before the mismatch check.
        assertEquals("请输入新密码，6-16位数字/字母组合", toast())
        type(R.id.et_new_pwd, "xyz789")
        type(R.id.et_confirm_pwd, "xyz788")
        click(R.id.btn_submit)
        assertEquals("两次密码输入不一致", toast())
        type(R.id.et_confirm_pwd, "xyz789")
        click(R.id.btn_submit)
        waitUntil { destination() == R.id.lessonListFragment }
        // The new password is proved by a login on the server, not by app state.
        assertTrue(serverLogin("13900000001", "xyz789").contains("\"code\":200"))
    }

    @Test
    fun codeLoginThenCancel() {
        codeLogin("13900000002")
        // Cancelling the set-password step still leaves the user logged in, on the lesson list.
        click(R.id.btn_cancel)
        assertEquals(R.id.lessonListFragment, destination())
    }

    @Test
    fun forgotPassword() {
        toPasswordLogin()
        click(R.id.tv_forget_pwd)
        assertEquals(R.id.forgetPwdFragment, destination())
        type(R.id.et_phone, "13800000000")
        click(R.id.btn_submit)
        click(R.id.get_code)
        waitUntil { toast() == "发送成功" }
        // Picks a code that is certain to be wrong: 000000 unless that happens to be the sent
        // code, and otherwise 111111. The error toast is therefore always reached.
        type(R.id.et_pwd_code, "000000".takeIf { it != server.sentCodes["13800000000"] } ?: "111111")
        click(R.id.btn_submit)
        waitUntil { toast() == "验证码错误" }
        type(R.id.et_pwd_code, server.sentCodes.getValue("13800000000"))
        click(R.id.btn_submit)
        waitUntil { view<TextView>(R.id.tv_title).text.toString() == "设置新密码" }
        click(R.id.iv_pwd_is_visible2)
        // On the set-password step the same phone and code fields take the new password and its
        // confirmation.
        assertEquals(visibleText, view<EditText>(R.id.et_phone).inputType)
        assertEquals(visibleText, view<EditText>(R.id.et_pwd_code).inputType)
        type(R.id.et_phone, "new123")
        type(R.id.et_pwd_code, "new123")
        click(R.id.btn_submit)
        waitUntil { destination() == R.id.loginPwdFragment }
        assertTrue(serverLogin("13800000000", "new123").contains("\"code\":200"))
        // The old password abc123 must now be refused.
        assertTrue(serverLogin("13800000000", "abc123").contains("密码错误"))
    }
}
