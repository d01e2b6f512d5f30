/*
 * Loads textbooks for a page and flag from TextbookRepository and publishes each emitted list
 * through the read-only textbookList LiveData, while paramTextbookPage keeps the last requested
 * page.
 */
package cn.torrivex.new_concept_english.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import cn.torrivex.new_concept_english.base.vm.BaseVm
import cn.torrivex.new_concept_english.data.Textbook
import cn.torrivex.new_concept_english.data.repository.TextbookRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class TextbookViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val textbookRepository: TextbookRepository
) : BaseVm(){

    //课本
    private val _textbookList = MutableLiveData<List<Textbook>>()
    val textbookList: LiveData<List<Textbook>> get() = _textbookList


    var paramTextbookPage=1


    /**
     * Records the page first, then collects the repository flow inside loadingLaunch. Each
     * emission replaces the previous list rather than appending to it, so observers see only the
     * latest page.
     */
    fun getTextbookList(page:Int,flag:Int){
        paramTextbookPage=page
        loadingLaunch {
            textbookRepository.getTextbookList(page,flag).collectLatest {
                _textbookList.value=it
            }
        }
    }


}
