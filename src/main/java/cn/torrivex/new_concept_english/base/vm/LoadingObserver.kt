/*
 * Turns each LoadState from observed data into UI feedback: the loading dialog and swipe-refresh
 * spinner appear on Loading and go away on Success or Fail. Success then runs the optional
 * callback, and Fail shows its message in a toast. Any UI piece left null is skipped.
 */
package cn.torrivex.new_concept_english.base.vm

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torrivex.new_concept_english.base.data.LoadState
import cn.torrivex.sound_recorder.widget.CustomLoadingDialog

class LoadingObserver(
    private val context: Context,
    private val dialog: CustomLoadingDialog? = null,
    private val msg: String? = null,
    private val swipeRefresh: SwipeRefreshLayout ?= null,
    private val onSuccess: (() -> Unit)? = null
) : Observer<LoadState> {

    override fun onChanged(t: LoadState) {
        when(t) {
            is LoadState.Loading -> {
                // If a dialog is given, msg must also be given, since the double-bang throws when
                // it is null.
                dialog?.let { dialog.setMessage(msg!!) }
                dialog?.show()
                if (swipeRefresh != null) {
                    swipeRefresh.isRefreshing = true
                }
            }

            is LoadState.Success -> {
                dialog?.let { dialog.setMessage(msg!!) }
                dialog?.dismiss()
                if (swipeRefresh != null) {
                    // The spinner is cleared 500 ms later through the view's message queue, so it
                    // stays visible briefly even on fast loads.
                    swipeRefresh.postDelayed({swipeRefresh.isRefreshing = false}, 500)
                }
                if (onSuccess != null) {
                    onSuccess.invoke()
                }
            }

            is LoadState.Fail -> {
                dialog?.let { dialog.setMessage(msg!!) }
                dialog?.dismiss()
                if (swipeRefresh != null) {
                    swipeRefresh.postDelayed({swipeRefresh.isRefreshing = false}, 500)
                }
                // The toast appears even when no dialog or spinner was supplied.
                Toast.makeText(context, t.msg, Toast.LENGTH_LONG).show()
            }
        }

    }
}
