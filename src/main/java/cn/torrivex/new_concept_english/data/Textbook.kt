/*
 * Room stores this as a table keyed by textbookId, which Gson fills from JSON "id".
 */
package cn.torrivex.new_concept_english.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Textbook (
    @PrimaryKey
    @SerializedName("id") var textbookId: Int,
    @SerializedName("name") var name: String
)
