/*
 * Observes a view model's load state. Success turns into list updates and Fail into a toast, and
 * both stop the swipe refresh. The page number is read through page and handed back through
 * updatePage, so the caller keeps it.
 */
package cn.torrivex.new_concept_english.base.vm

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torrivex.new_concept_english.base.data.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Fills a paged list from a view model's load state: page 1 replaces the list, a later page is
 * added to it, and a page shorter than [pageSize] ends the load-more.
 */
class ListObserver<T>(
    private val context: Context,
    private val swipe: SwipeRefreshLayout,
    private val page: () -> Int,
    private val updatePage: (Int) -> Unit,
    private val getList: () -> List<T>?,
    private val adapter: BaseQuickAdapter<T, *>,
    private val pageSize: Int = 10
) : Observer<LoadState> {

    override fun onChanged(t: LoadState) {
        // Null when the adapter has no load-more module, and then every load-more call below is
        // skipped.
        val loadMore = (adapter as? LoadMoreModule)?.let { adapter.loadMoreModule }
        when (t) {
            is LoadState.Loading -> {}
            is LoadState.Success -> {
                swipe.isRefreshing = false
                val list = getList() ?: emptyList()
                val current = page()
                if (current == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                updatePage(current)
                // With the default pageSize of 10, a page of 7 items calls loadMoreEnd, while a
                // page of 10 calls loadMoreComplete so that another page can be asked for.
                if (list.size < pageSize) loadMore?.loadMoreEnd() else loadMore?.loadMoreComplete()
            }
            is LoadState.Fail -> {
                swipe.isRefreshing = false
                loadMore?.loadMoreFail()
                Toast.makeText(context, t.msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
