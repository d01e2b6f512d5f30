/*
 * Fetches lesson lists and lesson details from the network service using the token of each stored
 * user, and splits raw lesson text into paired lines. Every method returns a cold flow whose body
 * runs on the IO dispatcher, where the blocking Room reads are allowed.
 */
package cn.torrivex.new_concept_english.data.repository

import cn.torrivex.new_concept_english.base.repository.BaseRepository
import cn.torrivex.new_concept_english.data.Lesson
import cn.torrivex.new_concept_english.data.LessonDetail
import cn.torrivex.new_concept_english.data.db.UserDao
import cn.torrivex.new_concept_english.data.response.LessonDetailResponse
import cn.torrivex.new_concept_english.net.NewConceptEnglishService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LessonRepository @Inject constructor(
    private val service: NewConceptEnglishService,
    private val userDao: UserDao
) : BaseRepository() {

    suspend fun getLessonsList(page: Int, textbookId: String?): Flow<List<Lesson>> {
        return flow {
            var list = emptyList<Lesson>()
            // Each stored user triggers a request and overwrites list, so the last user's result
            // is the one emitted. With no user, the flow emits an empty list.
            userDao.getUser().forEach {
                val listResponse = service.getLessonList(it.token, page, textbookId = textbookId)
                val listBean = preProcessData(listResponse).data.list
                list = listBean
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getLessonList(content: String?): Flow<List<LessonDetail>> {
        return flow {
            val list = ArrayList<LessonDetail>()
            if (!content.isNullOrEmpty()) {
                // Lines are paired as an even index and the line after it, so "a\nb\nc" gives (a,
                // b) and (c, "").
                val content = content.split("\n")
                for (index in content.indices) {
                    if (index % 2 == 0) {
                        list.add(
                            LessonDetail(
                                content[index],
                                if (index + 1 < content.size) content[index + 1] else "",
                                0
                            )
                        )
                    }
                }
            }
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getLessonDetail(lessonId: Int): Flow<LessonDetailResponse> {
        return flow {
            // Emits one response per stored user, and nothing when the user table is empty.
            userDao.getUser().forEach {
                val lessonDetailResponse = service.getLessonDetail(it.token, lessonId)
                emit(lessonDetailResponse)
            }
        }.flowOn(Dispatchers.IO)
    }

}
