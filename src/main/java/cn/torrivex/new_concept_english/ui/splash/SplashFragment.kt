/*
 * Shows a splash screen and, after one second, either asks for privacy consent or loads the
 * current user, then navigates according to the result. A stored "agree" flag decides the branch.
 * Agreeing clears the flag and loads the user. Disagreeing closes the app's activities. The two
 * links in the dialog open a web page. The user info that loading produces is observed in
 * initData, which sends the user to login or to the main screen.
 */
package cn.torrivex.new_concept_english.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.Constant
import cn.torrivex.new_concept_english.base.MyApplication
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentSplashBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.widget.PrivacyDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt's base class, Hilt_SplashFragment, extends BaseFragment and performs injection, so the view
 * model can be injected here.
 */
@AndroidEntryPoint(BaseFragment::class)
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: FragmentSplashBinding
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // The "agree" key reads true until Agree writes false. So the dialog appears on first
        // launch and on every later launch until the user agrees.
        val sp = requireActivity().getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)
        val calledAgree = sp.getBoolean("agree", true)
        // This coroutine is tied to the fragment's lifecycle, so destroying the fragment during
        // the delay cancels the check.
        lifecycleScope.launch {
            //延迟1秒查询用户是否已经登陆了
            delay(1000)
            if(calledAgree){
                showPrivacyDialog(sp)
            }else{
                userViewModel.getUser()
            }
        }
    }

    private fun showPrivacyDialog(sp:SharedPreferences){
        val privacyDialog = PrivacyDialog(requireContext(), R.style.CustomDialog)
        privacyDialog.setAgree {
            privacyDialog.dismiss()
            // The flag is written asynchronously with apply, but the user load starts at once and
            // does not wait for the write.
            sp.edit().putBoolean("agree",false).apply()
            userViewModel.getUser()
        }
        privacyDialog.setDisagree {
            privacyDialog.dismiss()
            // No navigation follows this call, so declining ends the flow here.
            MyApplication.app.clearActivities()
        }
        privacyDialog.setToPrivacyListener {
            // The privacy page is requested with 1 and the agreement page below with 0.
            toH5Fragment(privacyDialog,"隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(),1))
        }
        privacyDialog.setToAgreementListener {
            toH5Fragment(privacyDialog,"用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(),0))
        }
        privacyDialog.show()
    }

    private fun toH5Fragment(privacyDialog:PrivacyDialog,title:String,url:String){
        // The dialog is closed before leaving. When the user comes back, the recreated view runs
        // initView again and shows the dialog anew while the flag is still true.
        privacyDialog.dismiss()
        val bundle = bundleOf(Pair("title",title), Pair("url",url))
        findNavController().navigate(R.id.splash_to_h5,bundle)
    }

    private fun initData(){
        // Observes with the view as owner, so a view created again adds no second observer. Null
        // or a userId of -1 both count as not logged in and go to login.
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            if (it==null || it.userId==-1) {
                findNavController().navigate(R.id.splash_to_login)
            } else {
                Log.i("---token---", "user logged in")
                findNavController().navigate(R.id.splash_to_main)
            }
        }
    }
}
