package cn.torrivex.new_concept_english.base.repository

import cn.torrivex.new_concept_english.base.data.BaseResponse

open class BaseRepository {
    /**
     * Hands on a successful response; any other code is thrown with the server's message, which
     * the view model's load state then shows.
     */
    fun <T : BaseResponse> preProcessData(response: T): T {
        // Any code but 200, including other 2xx codes, is thrown as a failure.
        if (response.code != 200) {
            throw IllegalStateException(response.message)
        }
        return response
    }
}
