package cn.torrivex.new_concept_english.base.data

/** The state of a request that a view model runs. */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    /**
     * msg is what the user sees; ListObserver shows it as a toast.
     */
    class Fail(val msg: String) : LoadState()
}
