// Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
// members that H5Fragment calls. It puts a plain WebView into the given parent, loads the URL and
// passes the fragment's pause, resume and destroy on to that WebView.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView

class AgentWeb private constructor(val webView: WebView) {

    val webLifeCycle = WebLifeCycle(webView)

    fun ready() = this

    fun go(url: String?): AgentWeb {
        if (url != null) webView.loadUrl(url)
        return this
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var index = -1
        private var layoutParams: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, index: Int, layoutParams: ViewGroup.LayoutParams) =
            apply { this.parent = parent; this.index = index; this.layoutParams = layoutParams }

        /** The stand-in shows no progress bar. */
        fun useDefaultIndicator(color: Int) = this

        /** The stand-in opens no other app. */
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = this

        fun createAgentWeb(): AgentWeb {
            val webView = WebView(activity)
            parent?.addView(webView, index, layoutParams)
            return AgentWeb(webView)
        }
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
