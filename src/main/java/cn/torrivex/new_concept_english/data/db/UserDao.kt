/*
 * Room access to the user table, which the repository reads to get each user's token for service
 * calls. Insert replaces the row by userId, and clearUser empties the table.
 */
package cn.torrivex.new_concept_english.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.torrivex.new_concept_english.data.User

@Dao
interface UserDao {

    @Query("SELECT * FROM user")
    fun getUser(): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    @Query("DELETE FROM user")
    suspend fun clearUser()

}
