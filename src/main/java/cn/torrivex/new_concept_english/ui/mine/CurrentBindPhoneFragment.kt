/*
 * Shows the phone number now bound to the account, read through UserViewModel, and a button that
 * moves on to the rebinding screen. The observer is attached before getUser is called, so the
 * answer to that request reaches the text view.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentCurrentBindPhoneBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CurrentBindPhoneFragment : Hilt_CurrentBindPhoneFragment() {

    private lateinit var binding: FragmentCurrentBindPhoneBinding
    /**
     * Scoped to this fragment, so this instance is separate from the ones other screens create.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurrentBindPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.tvMainTitle.text = "换绑手机号"
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }
        binding.btnToChangeBind.setOnClickListener {
            it.findNavController().navigate(R.id.current_bind_phone_to_change_bind_phone)
        }
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // A null user leaves the text empty.
            binding.tvCurrentPhone.text = it?.phone
        }
        // Called on every view creation, so the number is loaded again each time the user comes
        // back to this screen.
        userViewModel.getUser()
    }
}
