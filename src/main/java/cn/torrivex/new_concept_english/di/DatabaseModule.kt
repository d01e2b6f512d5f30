/*
 * Hilt module that puts one shared database and its DAOs into the app-wide singleton graph, so
 * every injected DAO reads and writes through the same database object.
 */
package cn.torrivex.new_concept_english.di

import android.content.Context
import cn.torrivex.new_concept_english.data.db.AppDatabase
import cn.torrivex.new_concept_english.data.db.TextbookDao
import cn.torrivex.new_concept_english.data.db.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * Singleton scope with the application context creates the database once for the process and
     * keeps it from holding on to any activity.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context) : AppDatabase =
        AppDatabase.getInstance(context)

    /**
     * Unscoped, so each injection calls userDao() again on the shared database; textbookDao()
     * below works the same way.
     */
    @Provides
    fun provideUserDao(appDatabase: AppDatabase) : UserDao = appDatabase.userDao()

    @Provides
    fun provideTextbookDao(appDatabase: AppDatabase) : TextbookDao = appDatabase.textbookDao()

}
