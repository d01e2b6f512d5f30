/*
 * Shows the account and security menu. Its two rows lead through navigation actions to the phone
 * rebinding screen and the password change screen, and the top bar's back arrow pops the stack.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentAccountSafeBinding

class AccountSafeFragment : BaseFragment() {

    private lateinit var binding: FragmentAccountSafeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSafeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.tvMainTitle.text = "账号与安全"
        // navigateUp goes back to the screen that opened this one.
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }
        binding.linearChangeBindPhone.setOnClickListener {
            // The action id must exist in the navigation graph for this destination; otherwise
            // navigate throws when the row is clicked.
            it.findNavController().navigate(R.id.account_safe_to_current_bind_phone)
        }
        binding.linearModifyPwd.setOnClickListener {
            it.findNavController().navigate(R.id.account_safe_to_modify_pwd)
        }
    }
}
