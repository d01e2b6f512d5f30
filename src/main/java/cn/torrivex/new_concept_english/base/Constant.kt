package cn.torrivex.new_concept_english.base

import android.content.Context

/**
 * Any type other than 0 gives the privacy page. baseUrl reads the property again on every call.
 */
object Constant {
    /**
     * The server's base URL. The system property `nce.base_url` points it elsewhere (such as the
     * server stand-in on this machine) without a change of code; it must end with a slash.
     */
    val baseUrl: String
        get() = System.getProperty("nce.base_url") ?: "https://service.example/api/"

    /**
     * The page that the app links to: 0 for the user agreement, 1 for the privacy policy.
     */
    fun getPrivacyOrAgreeUrl(context: Context, type: Int): String =
        baseUrl + if (type == 0) "pages/agreement.html" else "pages/privacy.html"
}
