/*
 * Models the paged lesson-list reply as parsed by Gson: the shared code and message fields, plus a
 * data object holding the lessons and their paging details.
 */
package cn.torrivex.new_concept_english.data.response

import cn.torrivex.new_concept_english.base.data.BaseResponse
import cn.torrivex.new_concept_english.data.Lesson
import com.google.gson.annotations.SerializedName

data class LessonListResponse(
    @SerializedName("code")
    override val code: Int,
    @SerializedName("message")
    override val message: String,
    @SerializedName("data")
    override val data: Data
) : BaseResponse() {
    data class Data(
        @SerializedName("list")
        val list: List<Lesson>,
        @SerializedName("page")
        val page: Page
    ) {
        /**
         * Paging fields map from snake_case JSON keys such as page_current to camelCase
         * properties.
         */
        data class Page(
            @SerializedName("page_current")
            val pageCurrent: Int,
            @SerializedName("page_size")
            val pageSize: Int,
            @SerializedName("page_total")
            val pageTotal: Int
        )
    }
}
