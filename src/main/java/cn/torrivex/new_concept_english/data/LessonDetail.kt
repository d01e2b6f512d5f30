/*
 * Pairs an English line with its Chinese text. isSelect is an Int, not a Boolean.
 */
package cn.torrivex.new_concept_english.data

import com.google.gson.annotations.SerializedName

data class LessonDetail (
    @SerializedName("english") var english: String,
    @SerializedName("chinese") var chinese: String,
    @SerializedName("isSelect") var isSelect: Int
)
