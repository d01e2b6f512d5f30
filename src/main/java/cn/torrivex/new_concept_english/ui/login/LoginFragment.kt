/*
 * Shows the login screen and routes its taps through the navigation graph. onCreateView creates
 * the binding, and initView wires listeners once the view exists. One button moves to password
 * login, and the two text links open an H5 page.
 */
package cn.torrivex.new_concept_english.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.Constant
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            btnOtherLogin.setOnClickListener {
                // Navigates from the clicked view; if this action is not reachable from the
                // current destination, navigate throws.
                it.findNavController().navigate(R.id.local_login_to_pwd_login)
            }
            tvAgreement.setOnClickListener {
                // The title travels with a URL from Constant, selected by 0 here and by 1 for the
                // privacy link.
                toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(), 0))
            }
            tvPrivacy.setOnClickListener {
                toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(), 1))
            }
        }
    }

    private fun toH5Fragment(title: String, url: String) {
        // The keys "title" and "url" must match the names the destination reads from its
        // arguments.
        val bundle = bundleOf("title" to title, "url" to url)
        findNavController().navigate(R.id.login_to_h5, bundle)
    }

}
