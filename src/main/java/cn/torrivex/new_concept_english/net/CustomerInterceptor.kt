package cn.torrivex.new_concept_english.net

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the server for JSON on every request. */
class CustomerInterceptor : Interceptor {
    /**
     * header replaces any Accept value the request already carries.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
