/*
 * Hilt module that builds one NewConceptEnglishService through its create() factory and keeps it
 * for the whole singleton component.
 */
package cn.torrivex.new_concept_english.di

import cn.torrivex.new_concept_english.net.NewConceptEnglishService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideDouSoundRecorderService() : NewConceptEnglishService = NewConceptEnglishService.create()

}
