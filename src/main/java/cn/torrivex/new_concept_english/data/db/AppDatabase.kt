/*
 * Opens one shared Room database file that holds the User and Textbook tables, and hands out their
 * DAOs. getInstance builds it on the first call and returns the cached instance after that.
 */
package cn.torrivex.new_concept_english.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.torrivex.new_concept_english.data.Textbook
import cn.torrivex.new_concept_english.data.User

@Database(entities = [User::class, Textbook::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        // 懒加载
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The fast path reads the volatile field once, without taking the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Checks again inside the lock so that two threads racing past the first check
                // build only one database.
                INSTANCE?.let {
                    return it
                }
                val instance = buildDatabase(context)
                return instance.also {
                    INSTANCE = it
                }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "conceptEnglish.db"
            ).build()
        }
    }

    abstract fun userDao(): UserDao
    abstract fun textbookDao(): TextbookDao
}
