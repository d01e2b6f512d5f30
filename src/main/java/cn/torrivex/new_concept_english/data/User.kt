/*
 * Room table row and Gson-mapped JSON user, keyed by userId, so inserting the same id again
 * replaces the stored row.
 */
package cn.torrivex.new_concept_english.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class User(
    @PrimaryKey
    @SerializedName("user_id") var userId: Int,
    @SerializedName("phone") var phone: String,
    @SerializedName("user_name") var userName: String,
    @SerializedName("avatar") var avatar: String,
    @SerializedName("token") var token: String
)
