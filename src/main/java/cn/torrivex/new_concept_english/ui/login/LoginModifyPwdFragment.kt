/*
 * Lets the user set a new password: the submit handler checks both fields locally and only then
 * passes the password pair to UserViewModel.modifyPwd. The view model's loadState drives a loading
 * dialog through LoadingObserver. Each emission of its modifyPwdResult triggers a toast and
 * navigation back to main. A single eye-icon listener switches both fields between hidden and
 * visible input together, with isVisiblePwd holding that state. initView and initData read
 * binding, so they run from onViewCreated, after onCreateView has set it.
 */
package cn.torrivex.new_concept_english.ui.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentLoginModifyPwdBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LoginModifyPwdFragment : Hilt_LoginModifyPwdFragment() {
    private lateinit var binding: FragmentLoginModifyPwdBinding
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Shared by both eye icons, so tapping either one changes both fields and both icons at once.
     * It starts false to match fields that begin hidden.
     */
    private var isVisiblePwd = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = FragmentLoginModifyPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener {
            val pwd = binding.etNewPwd.text.toString()
            val confirmPwd = binding.etConfirmPwd.text.toString()
            // Checks run in order: format of the new password, then an empty confirmation, then
            // equality. The first failure shows a toast and returns before the view model is
            // called. The field hints serve as the error text.
            if (!validatePwd(pwd)) {
                Toast.makeText(
                    requireContext(),
                    binding.etNewPwd.hint.toString(),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (confirmPwd.isEmpty()) {
                Toast.makeText(requireContext(), binding.etConfirmPwd.hint.toString(), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (pwd != confirmPwd) {
                Toast.makeText(requireContext(), "两次密码输入不一致", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            userViewModel.modifyPwd(pwd, confirmPwd)
        }
        val clickListener = View.OnClickListener {
            // The id check limits the toggle to the two eye icons.
            if (it?.id == R.id.iv_pwd_is_visible1 || it?.id == R.id.iv_pwd_is_visible2) {
                if (isVisiblePwd) {
                    binding.etNewPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etConfirmPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    isVisiblePwd = false
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                        .into(binding.ivPwdIsVisible1)
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                        .into(binding.ivPwdIsVisible2)

                } else {
                    // The variation flag is set with TYPE_CLASS_TEXT, so these fields do not
                    // drop the text class while the password is shown.
                    binding.etNewPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.etConfirmPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    isVisiblePwd = true
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                        .into(binding.ivPwdIsVisible1)
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                        .into(binding.ivPwdIsVisible2)
                }
            }
        }
        binding.ivPwdIsVisible1.setOnClickListener(clickListener)
        binding.ivPwdIsVisible2.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener {
            // Cancel uses the same navigation action as the success path, without calling the view
            // model.
            findNavController().navigate(R.id.login_modify_pwd_to_main)
        }
    }

    private fun initData() {
        // The user is requested before the observers below are registered.
        userViewModel.getUser()
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog, "加载中...")
        )
        // The emitted value is not inspected; any emission is shown as success.
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
            findNavController().navigate(R.id.login_modify_pwd_to_main)
        }
    }

    private fun validatePwd(input: String): Boolean {
        // The lookaheads require at least one ASCII letter and one digit, and .{6,16} bounds the
        // length. For example, "abc123" matches, "abcdef" fails the digit lookahead, and "a1" is
        // too short.
        val pattern = "^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$".toRegex()
        return pattern.matches(input) && input.length in 6..16
    }
}
