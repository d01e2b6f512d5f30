/*
 * Room queries for the textbook table: read all rows, insert a batch of rows, and empty the table.
 */
package cn.torrivex.new_concept_english.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.torrivex.new_concept_english.data.Textbook

@Dao
interface TextbookDao {

    @Query("SELECT * FROM textbook")
    fun getTextbook(): List<Textbook>

    /**
     * REPLACE overwrites any row whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTextbook(textbooks: List<Textbook>)

    @Query("DELETE FROM textbook")
    suspend fun clearTextBook()

}
