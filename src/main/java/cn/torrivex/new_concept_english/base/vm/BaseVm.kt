package cn.torrivex.new_concept_english.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.torrivex.new_concept_english.base.data.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseVm : ViewModel() {

    val loadState = MutableLiveData<LoadState>()

    /** Runs the block with Loading before it and Success or Fail after it. */
    fun loadingLaunch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        // viewModelScope runs on the main thread, so value can be set directly instead of posted.
        loadState.value = LoadState.Loading
        try {
            block()
            loadState.value = LoadState.Success
        } catch (e: Exception) {
            // A null message falls back to toString, so Fail always carries text.
            loadState.value = LoadState.Fail(e.message ?: e.toString())
        }
    }

    /** Runs the block without a loading state; a failure still sets Fail. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            loadState.value = LoadState.Fail(e.message ?: e.toString())
        }
    }
}
