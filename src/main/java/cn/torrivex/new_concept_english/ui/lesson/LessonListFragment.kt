/*
 * Builds the textbook screen: a TabLayout linked to a ViewPager whose pages are
 * LessonListPageFragment instances, one per textbook. The fragment caches its root view. When the
 * view is recreated after navigation, onCreateView returns the same view, and isRootViewInit makes
 * onViewCreated skip setup. Textbooks come from TextbookViewModel's textbookList LiveData, which
 * is observed against the view lifecycle.
 */
package cn.torrivex.new_concept_english.ui.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.torrivex.new_concept_english.databinding.FragmentLessonListBinding
import cn.torrivex.new_concept_english.ui.lesson.adapter.ViewPagerAdapter
import cn.torrivex.new_concept_english.viewmodel.TextbookViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LessonListFragment : Hilt_LessonListFragment() {

    private lateinit var binding: FragmentLessonListBinding

    /**
     * This becomes true only after both setup calls have run on the cached view, so tabs and pages
     * are never built twice into the same layout.
     */
    private var isRootViewInit : Boolean = false

    /**
     * This stays null until the first onCreateView. binding is assigned only in that same branch,
     * so both always refer to one inflated layout.
     */
    private var rootViews : View? = null

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val textbookViewModel: TextbookViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a second view creation the cached view is returned as it is, and binding keeps
        // pointing at it.
        if (rootViews == null){
            binding = FragmentLessonListBinding.inflate(inflater, container, false)
            rootViews = binding.root
        }
        return rootViews
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isRootViewInit){
            initView()
            initTextbookTab()
            isRootViewInit = true
        }
    }

    private fun initTextbookTab() {
        // childFragmentManager makes the page fragments children of this fragment.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        // Triggers loading with arguments 1 and 0. The result arrives through the LiveData
        // observed below. A view model kept across a recreation already holds the list and hands it
        // to the observer; loading it again would add every tab and page a second time.
        if (textbookViewModel.textbookList.value == null) textbookViewModel.getTextbookList(1,0)
        val textbookListLiveData = textbookViewModel.textbookList
        // The observer is bound to viewLifecycleOwner. Each emission adds a tab and a page for
        // every qualifying entry in the list it delivers.
        textbookListLiveData.observe(viewLifecycleOwner) { textbookList ->
            val textbookListSize = textbookList.size
            for (i in 0 until textbookListSize){
                // Only the first three textbooks get a tab and a page. A list of five yields pages
                // for indexes 0, 1 and 2, and an empty list yields none.
                if (i < 3){
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(textbookList[i].name))
                    viewPagerAdapter.addFragment(
                        LessonListPageFragment(
                            textbookList[i].textbookId
                        ),
                        textbookList[i].name
                    )
                }
            }
            binding.viewPager.adapter = viewPagerAdapter
            // With at most three pages, this keeps every page alive while paging.
            binding.viewPager.offscreenPageLimit = 3
            // setupWithViewPager clears the tabs added above and rebuilds them from the adapter's
            // page titles. It also keeps tab selection and swiping in step.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    private fun initView() {


    }

}
