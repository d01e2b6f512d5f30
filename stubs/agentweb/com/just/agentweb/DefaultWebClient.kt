// Stand-in for AgentWeb's DefaultWebClient: only the enum that H5Fragment names.
package com.just.agentweb

/**
 * Has no WebViewClient behaviour, unlike AgentWeb's own class.
 */
class DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
