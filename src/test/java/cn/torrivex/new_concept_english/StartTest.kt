/*
 * Covers the first launch: the privacy dialog on the splash screen, what agreeing or declining
 * stores and does, the dialog's links to the H5 page, and where a stored user is routed, along
 * with the status bar color. privacyDialog idles, then asserts that the newest dialog is a
 * PrivacyDialog that is showing, so each test calls it before touching the dialog.
 */
package cn.torrivex.new_concept_english

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import cn.torrivex.new_concept_english.data.User
import cn.torrivex.new_concept_english.data.db.AppDatabase
import cn.torrivex.new_concept_english.widget.PrivacyDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start, consent, routing, the H5 page and the status bar. */
class StartTest : AppTest() {

    private fun privacyDialog(): PrivacyDialog {
        idle(1000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        return dialog as PrivacyDialog
    }

    @Test
    fun agreeIsStoredAndRoutesToLoginWithWhiteStatusBar() {
        launch()
        assertEquals(R.id.splashFragment, destination())
        privacyDialog().findViewById<TextView>(R.id.btn_agree)!!.performClick()
        waitUntil { destination() == R.id.loginFragment }
        // Consent is stored as agree=false. Reading with default true makes a missing key fail
        // this check.
        assertFalse(sp.getBoolean("agree", true))
        assertEquals(context.getColor(R.color.white), activity.window.statusBarColor)

        // a second start asks no more
        ShadowDialog.reset()
        launch()
        idle(1000)
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil { destination() == R.id.loginFragment }
    }

    @Test
    fun disagreeClosesTheApp() {
        launch()
        privacyDialog().findViewById<TextView>(R.id.btn_disagree)!!.performClick()
        assertTrue(activity.isFinishing)
        // Declining leaves agree either missing or true, never false.
        assertTrue(sp.getBoolean("agree", true))
    }

    @Test
    fun dialogLinksOpenTheH5Page() {
        launch()
        val text = privacyDialog().findViewById<TextView>(R.id.txt_privacy_content)!!
        // The dialog text carries clickable spans: the first must open the agreement page and the
        // second the privacy page.
        val spans = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)
        for ((index, title, page) in listOf(Triple(0, "用户协议", "agreement"), Triple(1, "隐私政策", "privacy"))) {
            // Called again in each round to assert that the dialog is still showing after
            // returning from the H5 page.
            privacyDialog()
            spans[index].onClick(text)
            idle()
            assertEquals(R.id.h5Fragment, destination())
            assertEquals(title, view<TextView>(R.id.tv_main_title).text.toString())
            val web = view<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
            assertEquals(server.baseUrl + "pages/$page.html", shadowOf(web).lastLoadedUrl)
            click(R.id.iv_back)
            assertEquals(R.id.splashFragment, destination())
        }
    }

    @Test
    fun storedUserGoesToLessonListWithPrimaryStatusBar() {
        launchLoggedIn()
        assertEquals(context.getColor(R.color.colorPrimary), activity.window.statusBarColor)
    }

    @Test
    fun unregisteredStoredUserGoesToLogin() {
        sp.edit().putBoolean("agree", false).commit()
        // A user row put straight into the database, with id -1 and token t, must not reach the
        // lesson list; the launch has to end on the login choice.
        runBlocking { AppDatabase.getInstance(context).userDao().insertUser(User(-1, "13800000000", "x", "default", "t")) }
        launch()
        idle(1000)
        waitUntil { destination() == R.id.loginFragment }
    }
}
