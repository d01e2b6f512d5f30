/*
 * Shows one page of lesson details for a content string kept in the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated then sets up the swipe-refresh layout and
 * fills a RecyclerView. LessonViewModel is asked to load the list, and its loadState is observed
 * through ListObserver, which reads the page and the list back from the view model and updates the
 * adapter and the swipe layout.
 */
package cn.torrivex.new_concept_english.ui.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.vm.ListObserver
import cn.torrivex.new_concept_english.databinding.FragmentLessonPageBinding
import cn.torrivex.new_concept_english.ui.lesson.adapter.LessonDetailAdapter
import cn.torrivex.new_concept_english.viewmodel.LessonViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LessonPageFragment(
    content: String = "",
    interactionListener: OnInteractionListener? = null
) : Hilt_LessonPageFragment() {
    private val lessonViewModel: LessonViewModel by viewModels()
    /**
     * Stays -1, meaning no selection, until selectItem finds a matching index.
     */
    private var selectPosition = -1
    private lateinit var binding: FragmentLessonPageBinding
    /**
     * Held only in this field, so a fragment that the system creates again gets null, and
     * performInteraction then does nothing.
     */
    private var listener: OnInteractionListener? = interactionListener
    /**
     * Read from the arguments on each access; the init block always stores the key, so the !!
     * holds for fragments built through this constructor.
     */
    private val contentStr: String get() = requireArguments().getString("content")!!

    // Kept in the arguments, so a fragment that the system creates again loads the same content.
    init {
        arguments = bundleOf("content" to content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager.
        binding = FragmentLessonPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    private fun initData() {
        var page = 1
        val adapter = LessonDetailAdapter()
        adapter.setOnItemClickListener { _, _, _ ->
        }
        binding.lessonRv.layoutManager = LinearLayoutManager(requireContext())
        binding.lessonRv.adapter = adapter
        binding.lessonRv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter.setEmptyView(R.layout.empty_list)
        lessonViewModel.getLessonList(contentStr)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when a new view is created.
        lessonViewModel.loadState.observe(
            viewLifecycleOwner, ListObserver(
                requireContext(), binding.swipe, page = { lessonViewModel.paramLessonDetailPage },
                updatePage = { page = it },
                getList = { lessonViewModel.lessonDetailList.value }, adapter = adapter
            )
        )
    }


    private fun initView() {
        binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // A pull-to-refresh re-requests the same content that initData loaded.
        binding.swipe.setOnRefreshListener { lessonViewModel.getLessonList(contentStr) }
    }

    private fun performInteraction(position: Int) {
        listener?.onInteraction(position)
    }


    interface OnInteractionListener {
        fun onInteraction(position: Int)
    }

    /**
     * Sets isSelect to 1 on the matching item and 0 on all others. With 4 items and position 2 the
     * flags become 0,0,1,0 and selectPosition becomes 2. An index outside the list clears every
     * item and leaves selectPosition unchanged.
     */
    private fun selectItem(position: Int, adapter: LessonDetailAdapter) {
        for (i in adapter.data.indices) {
            if (position == i) {
                adapter.data[i].isSelect = 1
                selectPosition = position
            } else {
                adapter.data[i].isSelect = 0
            }
        }
    }
}
