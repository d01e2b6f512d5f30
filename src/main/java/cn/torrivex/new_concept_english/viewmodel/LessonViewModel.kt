/*
 * Loads lesson data through LessonRepository and exposes it to observers as read-only LiveData
 * backed by private mutable fields. Each public loader starts its repository flow inside BaseVm's
 * loadingLaunch and copies every emitted value into one LiveData. Lesson lists, lesson detail
 * lists and single detail responses go to separate holders. Detail responses are split into a Pre
 * holder and a Next holder, chosen by the caller's flag. The page fields keep paging values for
 * callers to read back.
 */
package cn.torrivex.new_concept_english.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import cn.torrivex.new_concept_english.base.vm.BaseVm
import cn.torrivex.new_concept_english.data.Lesson
import cn.torrivex.new_concept_english.data.LessonDetail
import cn.torrivex.new_concept_english.data.repository.LessonRepository
import cn.torrivex.new_concept_english.data.response.LessonDetailResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

@HiltViewModel

class LessonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val lessonRepository: LessonRepository
) : BaseVm() {

    //课文
    private val _lessonList = MutableLiveData<List<Lesson>>()
    val lessonList: LiveData<List<Lesson>> get() = _lessonList

    //课文详细内容
    private val _lessonDetailList = MutableLiveData<List<LessonDetail>>()
    val lessonDetailList: LiveData<List<LessonDetail>> get() = _lessonDetailList

    private val _lessonDetailResponsePre = MutableLiveData<LessonDetailResponse>()
    /**
     * Holds only the latest Pre response, so a later call with flag 0 overwrites it.
     */
    val lessonDetailResponsePre: LiveData<LessonDetailResponse> get() = _lessonDetailResponsePre

    private val _lessonDetailResponseNext = MutableLiveData<LessonDetailResponse>()
    val lessonDetailResponseNext: LiveData<LessonDetailResponse> get() = _lessonDetailResponseNext

    /**
     * Declared as val, so it stays at 1 for the life of the view model.
     */
    val paramLessonDetailPage=1
    var paramLessonPage=1


    //获取指定课本的课文列表
    fun getLessonsList(page:Int, textbookId:String){
        // Stored before the load starts, so it holds the requested page even if the request emits
        // nothing.
        paramLessonPage=page
        loadingLaunch {
            lessonRepository.getLessonsList(page,textbookId).collectLatest {
                _lessonList.value=it
            }
        }
    }



    //获取指定课文内容
    fun getLessonList(content:String){
        loadingLaunch {
            lessonRepository.getLessonList(content).collectLatest {
                _lessonDetailList.value=it
            }
        }
    }



    //获取指定课文内容，flag 为 0 时结果发往 Pre，否则发往 Next
    fun getLessonDetail(lessonId: Int,flag:Int){
        loadingLaunch {
            lessonRepository.getLessonDetail(lessonId).collectLatest {
                when (flag){
                    0 -> _lessonDetailResponsePre.value=it
                    else -> _lessonDetailResponseNext.value=it
                }

            }
        }
    }

}
