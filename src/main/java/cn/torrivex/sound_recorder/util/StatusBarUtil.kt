package cn.torrivex.sound_recorder.util

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View

/** Fits the status bar's icons to the picture behind it. */
class StatusBarUtil(private val activity: Activity) {

    /**
     * Reads the top rows of the bitmap drawable and asks for dark status bar icons on a light
     * picture, light icons on a dark one.
     */
    fun detectBitmapColor(resId: Int) {
        // A resource that cannot be decoded leaves the flags unchanged.
        val bitmap = BitmapFactory.decodeResource(activity.resources, resId) ?: return
        // Samples the top tenth of the image, at least one row; a height of 25 gives 2 rows.
        val rows = maxOf(1, bitmap.height / 10)
        var sum = 0.0
        for (y in 0 until rows) for (x in 0 until bitmap.width) {
            val c = bitmap.getPixel(x, y)
            // The weighted luma of each pixel, from 0 to 255.
            sum += 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
        }
        // A mean luma above 160 counts as light and asks for dark icons.
        val light = sum / (rows * bitmap.width) > 160
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
