package cn.torrivex.new_concept_english

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.new_concept_english.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a test: starts the app with Robolectric as its host, against the server that
 * `-Dnce.base_url=...` names, lets a few seconds of app time pass, then prints the screen it
 * reached and writes a picture of the window to target/launcher.png. Surefire leaves it out of
 * `mvn test`; `mvn test -Dtest=Launcher` runs it (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the main looper's clock moves; nothing waits for requests on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val destination = navHost.navController.currentDestination!!.id
        // A dialog that has been dismissed is neither reported nor drawn.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("base URL: ${System.getProperty("nce.base_url")}")
        println("screen:   ${activity.resources.getResourceEntryName(destination)}")
        println("dialog:   ${dialog?.javaClass?.simpleName ?: "none"}")

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The NATIVE graphics mode makes this draw real pixels into the bitmap.
        window.draw(canvas)
        dialog?.window?.decorView?.let {
            // Alpha 0x99 is 60% black, which dims the window under the dialog.
            canvas.drawColor(0x99000000.toInt())
            // Centres the dialog: a 1080-wide window with an 800-wide dialog shifts it 140 to the
            // right.
            canvas.translate((window.width - it.width) / 2f, (window.height - it.height) / 2f)
            it.draw(canvas)
        }
        // A relative path, so the picture lands in the target folder under the working directory.
        val file = File("target/launcher.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture:  ${file.absolutePath}")
    }
}
