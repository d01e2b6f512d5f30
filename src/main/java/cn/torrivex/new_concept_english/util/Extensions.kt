package cn.torrivex.new_concept_english.util

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Fragment.showToast(msg: String) {
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * Counts [time] seconds down in the activity's scope: [start] gets the scope (to cancel it),
 * [next] each second left, and [end] runs when the time is up.
 */
fun FragmentActivity.countDown(
    time: Int,
    start: (CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit
) {
    // Destroying the activity cancels this coroutine, and end is then never called.
    lifecycleScope.launch {
        start(this)
        // A time of 3 gives next 3, 2 and 1, a second apart; a time of 0 or less calls end at
        // once.
        for (left in time downTo 1) {
            next(left)
            delay(1000)
        }
        end()
    }
}
