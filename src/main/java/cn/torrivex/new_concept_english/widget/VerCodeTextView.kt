package cn.torrivex.new_concept_english.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" button: a click asks the listener to send a code; when it answers true, the
 * button is disabled and counts [seconds] down before it can be used again.
 */
class VerCodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val seconds = 60
    /**
     * Captured at construction from the XML text, so onFinish can restore it.
     */
    private val label: CharSequence = text
    private var listener: (() -> Boolean)? = null
    private var timer: CountDownTimer? = null

    init {
        setOnClickListener {
            // A false or missing listener leaves the button enabled and not counting.
            if (listener?.invoke() == true) start()
        }
    }

    fun setListener(listener: () -> Boolean) {
        this.listener = listener
    }

    private fun start() {
        isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 59,400 ms left shows 60s, and 500 ms shows 1s.
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                text = label
                isEnabled = true
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled on detach, so onFinish never touches a detached view.
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
