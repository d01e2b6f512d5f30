/*
 * Base class for Robolectric tests that run MainActivity against a fresh StandInServer, started
 * before each test. The server's URL goes into the nce.base_url property. After each test the
 * server is stopped and the database singleton is closed and cleared. Helpers launch or recreate
 * the activity, log in through the server, step the main looper, and find the current destination,
 * fragment and views.
 */
package cn.torrivex.new_concept_english

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cn.torrivex.new_concept_english.data.User
import cn.torrivex.new_concept_english.data.db.AppDatabase
import cn.torrivex.new_concept_english.ui.MainActivity
import cn.torrivex.new_concept_english.ui.lesson.LessonListPageFragment
import cn.torrivex.new_concept_english.ui.lesson.adapter.LessonAdapter
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.StandInServer
import java.time.Duration

/** Runs the app under Robolectric against a fresh server stand-in on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackMediaPlayerShadow::class])
abstract class AppTest {
    lateinit var server: StandInServer
    lateinit var activity: MainActivity
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val sp get() = context.getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = StandInServer().start()
        // Must be set before the activity starts; Constant.baseUrl reads the property again on
        // every access.
        System.setProperty("nce.base_url", server.baseUrl)
        // the host's media player: every audio URL of the stand-in is a playable two-hour clip
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(7_200_000, 0) }
    }

    @After
    fun stopServer() {
        // runCatching keeps a failing stop from skipping the database reset below.
        runCatching { server.stop() }
        // Closes the database and sets the static INSTANCE field to null by reflection, so the
        // next test's getInstance builds a new database instead of reusing this one.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    lateinit var controller: ActivityController<MainActivity>

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        return activity
    }

    /** Recreates the activity from its saved state, as a rotation does. */
    fun recreate() {
        // recreate gives the controller a new activity instance, so the activity field must be
        // read again.
        activity = controller.recreate().get()
        idle()
    }

    /** Starts logged in: consent given and the user stored, as a password login leaves them. */
    fun launchLoggedIn(phone: String = "13800000000", password: String = "abc123"): MainActivity {
        sp.edit().putBoolean("agree", false).commit()
        // Logs in through the server's password endpoint directly and takes user_id and token from
        // the data object of its answer.
        val user = JsonParser.parseString(call("sessions/password_login?phone=$phone&password=$password"))
            .asJsonObject["data"].asJsonObject
        runBlocking {
            AppDatabase.getInstance(context).userDao().insertUser(
                User(user["user_id"].asInt, phone, phone, "default", user["token"].asString)
            )
        }
        launch()
        idle(1100)
        waitUntil { destination() == R.id.lessonListFragment }
        return activity
    }

    fun pages() = fragment().childFragmentManager.fragments.filterIsInstance<LessonListPageFragment>()
    fun lessons(page: LessonListPageFragment) =
        page.requireView().findViewById<RecyclerView>(R.id.lessons_rv)!!.adapter as LessonAdapter

    /** Opens the lesson at [position] of the first textbook's list, as a click on it does. */
    fun openLesson(position: Int = 0) {
        waitUntil { pages().isNotEmpty() }
        val adapter = lessons(pages()[0])
        // Waits for at least ten lessons, one full default page, before clicking.
        waitUntil { adapter.data.size >= 10 }
        // Calls the adapter's click listener directly with a throwaway View, so no layout pass or
        // touch event is needed; it throws if no listener is set.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(context), position)
        idle()
        assertEquals(R.id.lessonFragment, destination())
    }

    fun storedUsers(): List<User> =
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).userDao().getUser() }

    fun call(path: String, method: String = "POST", token: String = ""): String {
        // GET is sent without a body; every other method gets an empty body, because OkHttp
        // requires one for POST.
        val body = if (method == "GET") null else ByteArray(0).toRequestBody()
        val request = Request.Builder().url(server.baseUrl + path).method(method, body).header("Authorization", token).build()
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    fun idle(millis: Long = 0) {
        // Runs the tasks due on the main looper and moves its clock forward by millis; with 0,
        // only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Lets the main looper run until the condition holds, while requests run on other threads. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        // Wall-clock deadline: with the default of 10 seconds, the loop gives up after roughly 500
        // rounds of idling and a 20 ms sleep.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            // On timeout, the message names the current fragment and the latest toast to show
            // where the app stopped.
            check(System.currentTimeMillis() < end) { "condition not met; at ${fragment().javaClass.simpleName}, toast ${toast()}" }
            Thread.sleep(20)
        }
    }

    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    fun destination() = navHost.navController.currentDestination?.id
    fun fragment(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!
    /**
     * Throws if the current fragment's layout has no view with that id.
     */
    fun <T : View> view(id: Int): T = fragment().requireView().findViewById<T>(id)!!
    fun click(id: Int) { view<View>(id).performClick(); idle() }
    fun type(id: Int, text: String) { view<TextView>(id).text = text }
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
