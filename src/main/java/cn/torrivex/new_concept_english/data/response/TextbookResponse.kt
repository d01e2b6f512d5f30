/*
 * Gson model for a server answer whose data is a list of Textbook, so preProcessData can check its
 * code before the list is used.
 */
package cn.torrivex.new_concept_english.data.response

import cn.torrivex.new_concept_english.base.data.BaseResponse
import cn.torrivex.new_concept_english.data.Textbook
import com.google.gson.annotations.SerializedName

data class TextbookResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: List<Textbook>
) : BaseResponse()
