/*
 * Supplies the textbook list as a one-emission flow on the IO dispatcher, drawn from the local
 * textbook table or the network service. Requests carry each stored user's token, and a page 1
 * fetch replaces the cached rows.
 */
package cn.torrivex.new_concept_english.data.repository

import cn.torrivex.new_concept_english.base.repository.BaseRepository
import cn.torrivex.new_concept_english.data.Textbook
import cn.torrivex.new_concept_english.data.db.TextbookDao
import cn.torrivex.new_concept_english.data.db.UserDao
import cn.torrivex.new_concept_english.data.response.TextbookResponse
import cn.torrivex.new_concept_english.net.NewConceptEnglishService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TextbookRepository @Inject constructor(
    private val service: NewConceptEnglishService,
    private val userDao: UserDao,
    private val textbookDao: TextbookDao
) :
    BaseRepository() {

    suspend fun getTextbookList(page: Int, flag: Int) = flow {
        var textbookList: List<Textbook> = ArrayList()
        var response: TextbookResponse
        // Any page other than 1 always fetches from the network and never reads or writes the
        // cache.
        if (page != 1) {
            // With several stored users, each fetch overwrites textbookList and only the last
            // user's result is emitted; with no users, an empty list is emitted.
            userDao.getUser().forEach {
                response = service.getTextbookList(it.token)
                textbookList = preProcessData(response).data
            }
        } else {
            // Page 1 uses the local cache unless it is empty or flag is 1
            textbookList = textbookDao.getTextbook()
            if (textbookList.isEmpty() || flag == 1) {
                userDao.getUser().forEach {
                    response = service.getTextbookList(it.token)
                    textbookList = preProcessData(response).data
                    // Clearing before inserting keeps the table to exactly the latest fetched
                    // list.
                    textbookDao.clearTextBook()
                    textbookDao.insertTextbook(textbookList)
                }
            }
        }
        emit(textbookList)
    }.flowOn(Dispatchers.IO)
}
