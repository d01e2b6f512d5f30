/*
 * Shows one textbook's lessons in a list that can be pulled to refresh and loads more pages on
 * scroll, and opens the lesson screen when a row is tapped. The textbook id lives in the fragment
 * arguments. The view and the list are set up only once and kept when the user comes back. Each
 * page is requested from the view model, and its load state is handed to a ListObserver together
 * with the swipe layout, the list data, the adapter and a setter for the current page.
 */
package cn.torrivex.new_concept_english.ui.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.vm.ListObserver
import cn.torrivex.new_concept_english.databinding.FragmentLessonListPageBinding
import cn.torrivex.new_concept_english.ui.lesson.adapter.LessonAdapter
import cn.torrivex.new_concept_english.viewmodel.LessonViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LessonListPageFragment(textbookId: Int = 0) : Hilt_LessonListPageFragment() {

    private lateinit var binding: FragmentLessonListPageBinding
    /**
     * onViewCreated runs again each time the kept root is returned, so this flag keeps listeners
     * and the divider decoration from being added a second time.
     */
    private var isRootViewInit = false
    private val lessonViewModel : LessonViewModel by viewModels()
    /**
     * Read from the arguments on every use; the init block always sets them, so requireArguments
     * does not throw here.
     */
    private val selectTextbookId: Int get() = requireArguments().getInt("textbookId")

    // Kept in the arguments, so a page that the system creates again lists the same textbook.
    init {
        arguments = bundleOf("textbookId" to textbookId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot stays false because the fragment manager adds the returned root itself.
        // The root is inflated once and kept, as the list keeps its own, so coming back from a
        // lesson finds the loaded lessons and the scroll position as they were.
        if (::binding.isInitialized) return binding.root
        binding = FragmentLessonListPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRootViewInit) return
        isRootViewInit = true
        initView()
        initLessonList()
    }

    private fun initLessonList() {
        // Holds the last page loaded and is captured by the listeners below; the observer updates
        // it through its setter, so after page 2 loads, load more asks for page 3.
        var page = 1
        val mAdapter = LessonAdapter()
        // 下拉刷新配置
        binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.swipe.setOnRefreshListener {
            // A refresh always starts again from page 1, whatever page the list has reached.
            lessonViewModel.getLessonsList(1, selectTextbookId.toString())
        }
        // recycler view 配置
        binding.lessonsRv.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        binding.lessonsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.lessonsRv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_list)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            lessonViewModel.getLessonsList(page + 1, selectTextbookId.toString())
        }
        // The position indexes the adapter's current data, and each field goes under the key that
        // the lesson screen reads.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = bundleOf(
                "content" to mAdapter.data[position].content,
                "audioUs" to mAdapter.data[position].audioUs,
                "audioUk" to mAdapter.data[position].audioUk,
                "vocabulary" to mAdapter.data[position].vocabulary,
                "explanation" to mAdapter.data[position].explanation,
                "lessonId" to mAdapter.data[position].lessonId
                )
            findNavController().navigate(R.id.lesson_list_to_lesson, bundle)
        }
        // 获取章节列表
        lessonViewModel.getLessonsList(page, selectTextbookId.toString())
        // The fragment itself is the owner rather than the view's lifecycle, so the single
        // observer stays attached to the kept view.
        lessonViewModel.loadState.observe(this, ListObserver(requireContext(), binding.swipe, { lessonViewModel.paramLessonPage }, { page = it }, { lessonViewModel.lessonList.value }, mAdapter))
    }


    private fun initView() {
    }

}
