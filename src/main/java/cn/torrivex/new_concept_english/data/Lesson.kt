/*
 * Gson maps JSON keys such as "id", "sub_title" and "audio_us" onto these camelCase properties.
 * The lesson's order is kept as a String, not a number.
 */
package cn.torrivex.new_concept_english.data

import com.google.gson.annotations.SerializedName

data class Lesson (
    @SerializedName("id") var lessonId: Int,
    @SerializedName("title") var title: String,
    @SerializedName("sub_title") var subTitle: String,
    @SerializedName("order") var order: String,
    @SerializedName("content") var content: String,
    @SerializedName("audio_us") var audioUs: String,
    @SerializedName("audio_uk") var audioUk: String,
    @SerializedName("vocabulary") var vocabulary: String,
    @SerializedName("explanation") var explanation: String
)
