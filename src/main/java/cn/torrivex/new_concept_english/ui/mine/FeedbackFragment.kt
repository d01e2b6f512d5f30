/*
 * A feedback screen that collects a title, content and contact info, checks that none is empty,
 * and passes them to the user view model to submit. The binding is inflated in onCreateView, and
 * onViewCreated then wires the click listeners and the submit-state observer. Any value emitted by
 * submitState shows a success toast and navigates back.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.databinding.FragmentFeedbackBinding
import cn.torrivex.new_concept_english.util.showToast
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FeedbackFragment : Hilt_FeedbackFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentFeedbackBinding
    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "举报"
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
        // The checks run in order (title, content, contact), and only the first empty field gets a
        // toast.
        binding.btnSubmit.setOnClickListener {
            val title = binding.etFeedbackTitle.text.toString()
            val content = binding.etFeedbackContent.text.toString()
            val contactInfo = binding.etFeedbackContactInfo.text.toString()
            // Each empty field shows its own hint as the prompt
            if (title.isEmpty()) {
                showToast(binding.etFeedbackTitle.hint.toString())
                return@setOnClickListener
            }
            if (content.isEmpty()) {
                showToast(binding.etFeedbackContent.hint.toString())
                return@setOnClickListener
            }
            if (contactInfo.isEmpty()) {
                showToast(binding.etFeedbackContactInfo.hint.toString())
                return@setOnClickListener
            }
            // Reached only when all three fields are non-empty.
            userViewModel.submitFeedback(title, content, contactInfo)
        }
    }

    private fun initData() {
        // The emitted value is ignored. Tying the observer to viewLifecycleOwner removes it when
        // the view is destroyed.
        userViewModel.submitState.observe(viewLifecycleOwner) {
            showToast("举报成功，感谢您的建议")
            findNavController().navigateUp()
        }
    }
}
