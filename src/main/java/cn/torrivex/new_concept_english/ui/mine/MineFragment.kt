/*
 * Shows the user's profile screen (avatar, name) and a list of rows that open sub-screens, web
 * pages, or confirm logout and account deletion. onViewCreated first wires one shared click
 * listener to every row, then initData asks UserViewModel for the user and subscribes to its
 * LiveData. The dialogs' agree callbacks call into the view model, and its results come back
 * through the loginOutState and destroyResult observers. Observers are bound to
 * viewLifecycleOwner, so they are dropped when the view is destroyed.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.Constant
import cn.torrivex.new_concept_english.base.MyApplication
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentMineBinding
import cn.torrivex.new_concept_english.ui.MainActivity
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.widget.CommonDialog
import com.bumptech.glide.Glide
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MineFragment as a subclass of BaseFragment, so this fragment inherits
 * BaseFragment through it and can be injected.
 */
@AndroidEntryPoint(BaseFragment::class)
class MineFragment : Hilt_MineFragment() {

    /**
     * Assigned in onCreateView; any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMineBinding
    /**
     * Scoped to this fragment, so the view model survives view recreation but not removal of the
     * fragment.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up before initData so the rows are wired even while the user is still
        // loading.
        initView()
        initData()
    }


    private fun initView() {

        // One listener serves every row and dispatches on the clicked view's id; an unmatched id
        // does nothing.
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.linear_personal_msg -> findNavController().navigate(R.id.mine_to_personal_msg)
                R.id.linear_account -> findNavController().navigate(R.id.mine_to_account_safe)
                R.id.linear_about -> findNavController().navigate(R.id.mine_to_about)
                R.id.linear_login_out -> {
                    // A new dialog is built on each click, so repeated taps can stack dialogs.
                    val dialog = CommonDialog(requireContext(), R.style.CustomDialog)
                    dialog.setType(0)
                    dialog.setTitle("是否退出登录？")
                    dialog.setAgree {
                        // Dismissed before calling the view model so the dialog does not outlive a
                        // restart triggered by the result.
                        dialog.dismiss()
                        userViewModel.clearUser()
                    }
                    dialog.setDisagree { dialog.dismiss() }
                    dialog.show()
                }

                R.id.linear_agreement -> {
                    // The second argument selects the URL: 0 here goes with the user agreement
                    // title, and 1 below goes with the privacy title.
                    toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(), 0))
                }

                R.id.linear_privacy -> {
                    toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(), 1))
                }

                R.id.linear_destroy -> {
                    val dialog = CommonDialog(requireContext(), R.style.CustomDialog)
                    dialog.setType(1)
                    dialog.setTitle("温馨提示")
                    dialog.setContent("注销账号后，您所有的用户数据将被删除且无法恢复，请仔细考虑后选择")
                    dialog.setAgree {
                        dialog.dismiss()
                        // The outcome arrives through destroyResult, observed in initData.
                        userViewModel.destroyAccount()
                    }
                    dialog.setDisagree { dialog.dismiss() }
                    dialog.show()
                }

                R.id.linear_settings -> {
                    findNavController().navigate(R.id.mine_to_settings)
                }

                R.id.linear_report->{
                    findNavController().navigate(R.id.mine_to_report)
                }

                R.id.iv_back->findNavController().navigateUp()

            }
        }

        binding.linearPersonalMsg.setOnClickListener(clickListener)
        binding.linearAccount.setOnClickListener(clickListener)
        binding.linearAbout.setOnClickListener(clickListener)
        binding.linearLoginOut.setOnClickListener(clickListener)
        binding.linearAgreement.setOnClickListener(clickListener)
        binding.linearPrivacy.setOnClickListener(clickListener)
        binding.linearDestroy.setOnClickListener(clickListener)
        binding.linearSettings.setOnClickListener(clickListener)
        binding.linearReport.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)
    }


    private fun initData() {
        // Requested before observers attach; LiveData still delivers the latest value once an
        // observer becomes active.
        userViewModel.getUser()
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(),dialog,"加载中..."))
        // Observed with the view as owner: after logging out the app restarts at MainActivity
        userViewModel.loginOutState.observe(viewLifecycleOwner) {
            MyApplication.app.clearActivities()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // The literal "default" selects the bundled drawable; any other value, null included,
            // goes to Glide with a circular crop.
            if (it?.avatar == "default") {
                binding.ivUserPhoto.setImageResource(R.drawable.ic_default_user_photo)
            } else {
                Glide.with(requireContext()).load(it?.avatar).circleCrop().into(binding.ivUserPhoto)
            }
            binding.tvUserName.text = it?.userName
        }

        userViewModel.destroyResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "注销成功", Toast.LENGTH_LONG).show()
            // Deletion ends on the same clearUser call as the logout dialog, so the logout
            // observer handles the restart.
            userViewModel.clearUser()
        }
    }


    private fun toH5Fragment(title: String, url: String) {
        // The "title" and "url" keys are the arguments passed to the mine_to_h5 destination.
        val bun = bundleOf(Pair("title", title), Pair("url", url))
        findNavController().navigate(R.id.mine_to_h5, bun)
    }


}
