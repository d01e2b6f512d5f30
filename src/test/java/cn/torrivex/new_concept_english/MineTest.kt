/*
 * Exercises the Mine area for a logged-in user: its rows and their screens, logout, account
 * deletion, avatar upload, user name, bound phone, password change, the report form and the about
 * screen. Each test starts from toMine, which launches with a stored user, opens a lesson and taps
 * the photo. Codes are never typed by hand: sendAndTypeCode waits until the server has recorded a
 * code for the phone and types that one. Results are checked in three places: destination and
 * toast in the app, the single stored user row, and the server's own replies through call.
 */
package cn.torrivex.new_concept_english

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import cn.torrivex.new_concept_english.ui.MainActivity
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.widget.CommonDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Mine, personal info, user name, account security, report, about. */
class MineTest : AppTest() {

    private fun toMine() {
        launchLoggedIn()
        openLesson()
        click(R.id.iv_photo)
        assertEquals(R.id.mineFragment, destination())
    }

    /**
     * Valid only while exactly one user is stored; single() throws when there is none or more than
     * one.
     */
    private fun token() = storedUsers().single().token
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Waits on containsKey rather than on a toast, so the code typed is whatever the server holds
     * for that phone when the wait ends.
     */
    private fun sendAndTypeCode(phone: String, field: Int) {
        click(R.id.get_code)
        waitUntil { server.sentCodes.containsKey(phone) }
        type(field, server.sentCodes.getValue(phone))
    }

    @Test
    fun mineShowsUserAndEachRowOpensItsScreen() {
        toMine()
        waitUntil { text(R.id.tv_user_name) == "13800000000" }
        // Robolectric's drawable shadow identifies the photo by resource id, which must be the
        // built-in default drawable.
        assertEquals(R.drawable.ic_default_user_photo, shadowOf(view<ImageView>(R.id.iv_user_photo).drawable).createdFromResId)
        // Every row must open its screen, and a back press must return to Mine. The agreement and
        // privacy rows both open h5Fragment. idle() lets the back navigation finish before the
        // destination is read.
        for ((row, target) in listOf(
            R.id.linear_personal_msg to R.id.personalMsgFragment, R.id.linear_account to R.id.accountSafeFragment,
            R.id.linear_about to R.id.aboutFragment, R.id.linear_settings to R.id.settingsFragment,
            R.id.linear_report to R.id.reportFragment, R.id.linear_agreement to R.id.h5Fragment,
            R.id.linear_privacy to R.id.h5Fragment
        )) {
            click(row)
            assertEquals(target, destination())
            activity.onBackPressed()
            idle()
            assertEquals(R.id.mineFragment, destination())
        }
    }

    @Test
    fun logoutClearsUserAndRestarts() {
        toMine()
        click(R.id.linear_settings)
        activity.onBackPressed()
        idle()
        click(R.id.linear_login_out)
        // The logout dialog hides its content text, while the account-deletion dialog below shows
        // it.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_content)!!.visibility)
        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        idle(1000)
        waitUntil { activity.isFinishing }
        assertTrue(storedUsers().isEmpty())
        // The first nextStartedActivity call returns the restart of MainActivity and takes it off
        // the queue; the second must be null, so exactly one activity was started.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Relaunching must land on the login choice, which proves the stored user is gone.
        launch()
        idle(1000)
        waitUntil { destination() == R.id.loginFragment }
    }

    @Test
    fun destroyAccountDeletesItOnTheServer() {
        toMine()
        click(R.id.linear_destroy)
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_content)!!.visibility)
        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        waitUntil { toast() == "注销成功" }
        idle(1000)
        waitUntil { activity.isFinishing }
        assertTrue(storedUsers().isEmpty())
        // After deletion the server treats the phone as unregistered.
        assertTrue(call("sessions/password_login?phone=13800000000&password=abc123").contains("该手机号未注册"))
    }

    @Test
    fun avatarIsPickedUploadedAndSaved() {
        toMine()
        click(R.id.linear_personal_msg)
        assertEquals(R.drawable.ic_default_user_photo, shadowOf(view<ImageView>(R.id.iv_photo).drawable).createdFromResId)
        click(R.id.linear_modify_photo)
        // The pick request is captured so that its intent can later be answered with a result, as
        // if a picker had returned the file.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Five known bytes let the upload be compared byte for byte with what the server later
        // serves.
        val image = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // singleOrNull makes the check false instead of throwing while no single user row exists.
        waitUntil { storedUsers().singleOrNull()?.avatar?.startsWith(server.baseUrl + "images/") == true }
        val avatar = storedUsers().single().avatar
        assertTrue(call("mine/user_info", "GET", token()).contains(avatar))
        // Fetches the avatar with a separate OkHttp client, outside the app, and compares the
        // served bytes with the picked file.
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(avatar).build()).execute().body!!.bytes()
        assertArrayEquals(image.readBytes(), served)

        // an upload that the server refuses is shown as refused, not taken as an address
        call("mine/destroy", token = token())
        click(R.id.linear_modify_photo)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { toast() == "登录已失效，请重新登录" }
        // uploadUrl in the fragment's UserViewModel must still hold the first URL after the
        // refusal.
        assertEquals(avatar, ViewModelProvider(fragment())[UserViewModel::class.java].uploadUrl.value)
        // The screen keeps working after the refusal: the user-name row still navigates.
        click(R.id.linear_modify_user_name)
        assertEquals(R.id.modifyUserNameFragment, destination())
    }

    @Test
    fun userNameIsRequiredAndSaved() {
        toMine()
        click(R.id.linear_personal_msg)
        click(R.id.linear_modify_user_name)
        // The field is filled in with the current name, which for this user is the phone number.
        waitUntil { text(R.id.et_user_name) == "13800000000" }
        // An empty name is refused right after the click, without waiting.
        type(R.id.et_user_name, "")
        click(R.id.btn_save)
        assertEquals("请输入用户名称", toast())
        type(R.id.et_user_name, "Tom")
        click(R.id.btn_save)
        waitUntil { destination() == R.id.personalMsgFragment }
        assertEquals("修改成功", toast())
        assertEquals("Tom", storedUsers().single().userName)
        // The new name must also be on the server, not only in the local row.
        assertTrue(call("mine/user_info", "GET", token()).contains("\"user_name\":\"Tom\""))
    }

    @Test
    fun changeBoundPhone() {
        toMine()
        click(R.id.linear_account)
        click(R.id.linear_change_bind_phone)
        // The current phone is awaited rather than asserted at once, on both the current-bind
        // screen and the change screen.
        waitUntil { text(R.id.tv_current_phone) == "13800000000" }
        click(R.id.btn_to_change_bind)
        assertEquals(R.id.changeBindPhoneFragment, destination())
        waitUntil { text(R.id.tv_current_phone) == "13800000000" }
        // First step: the old phone is verified with its code. The new-phone field turns visible
        // only after that succeeds.
        sendAndTypeCode("13800000000", R.id.et_code)
        click(R.id.btn_submit)
        waitUntil { view<View>(R.id.et_phone).visibility == View.VISIBLE }
        // Ten digits fail the format check at once, before any code is sent.
        type(R.id.et_phone, "1391111222")
        click(R.id.btn_submit)
        assertEquals("手机号码格式错误", toast())
        type(R.id.et_phone, "13911112222")
        sendAndTypeCode("13911112222", R.id.et_code)
        click(R.id.btn_submit)
        waitUntil { destination() == R.id.currentBindPhoneFragment }
        assertEquals("13911112222", storedUsers().single().phone)
        // The password is unchanged (abc123) but now logs in under the new phone.
        assertTrue(call("sessions/password_login?phone=13911112222&password=abc123").contains("\"code\":200"))
    }

    @Test
    fun changePassword() {
        toMine()
        click(R.id.linear_account)
        click(R.id.linear_modify_pwd)
        waitUntil { text(R.id.tv_current_phone) == "13800000000" }
        sendAndTypeCode("13800000000", R.id.et_code)
        click(R.id.btn_submit)
        // linear_pwd turns visible only once the code is accepted.
        waitUntil { view<View>(R.id.linear_pwd).visibility == View.VISIBLE }
        click(R.id.iv_pwd_is_visible1)
        val visibleText = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        assertEquals(visibleText, view<EditText>(R.id.et_new_pwd).inputType)
        assertEquals(visibleText, view<EditText>(R.id.et_confirm_pwd).inputType)
        // 123456 has digits but no letter, so it fails the letters-and-digits rule before the two
        // fields are compared.
        type(R.id.et_new_pwd, "123456")
        click(R.id.btn_submit)
        assertEquals("请输入新密码，6-16位数字/字母组合", toast())
        type(R.id.et_new_pwd, "pass88")
        type(R.id.et_confirm_pwd, "pass89")
        click(R.id.btn_submit)
        assertEquals("两次密码输入不一致", toast())
        type(R.id.et_confirm_pwd, "pass88")
        click(R.id.btn_submit)
        waitUntil { destination() == R.id.accountSafeFragment }
        assertTrue(call("sessions/password_login?phone=13800000000&password=pass88").contains("\"code\":200"))
    }

    @Test
    fun reportNeedsEveryFieldAndIsStored() {
        toMine()
        click(R.id.linear_report)
        // Submit is pressed before each field is filled. Each press must therefore name the first
        // still-empty field, in the order title, content, contact. The press after the loop is the
        // one that sends.
        for ((field, value, hint) in listOf(
            Triple(R.id.et_feedback_title, "Audio", "请输入举报标题"),
            Triple(R.id.et_feedback_content, "Lesson 1 is silent", "请输入举报内容"),
            Triple(R.id.et_feedback_contact_info, "13800000000", "请输入联系方式")
        )) {
            click(R.id.btn_submit)
            assertEquals(hint, toast())
            type(field, value)
        }
        click(R.id.btn_submit)
        waitUntil { destination() == R.id.mineFragment }
        assertEquals("举报成功，感谢您的建议", toast())
        // The server must hold exactly one feedback entry, with the three values under these keys.
        assertEquals(mapOf("title" to "Audio", "content" to "Lesson 1 is silent", "contact_info" to "13800000000"), server.feedback.single())
    }

    @Test
    fun aboutShowsVersion() {
        toMine()
        click(R.id.linear_about)
        assertEquals("关于我们", text(R.id.tv_main_title))
        assertEquals("版本 1.0", text(R.id.tv_version))
    }
}
