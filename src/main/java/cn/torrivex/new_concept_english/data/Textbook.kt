package cn.torrivex.new_concept_english.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "id" is read into textbookId.
 */
data class Textbook (
    @SerializedName("id") var textbookId: Int,
    @SerializedName("name") var name: String
)
