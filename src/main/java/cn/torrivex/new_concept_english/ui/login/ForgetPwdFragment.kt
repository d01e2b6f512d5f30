/*
 * Drives a three-step password reset on one screen: the user enters a phone number, then the phone
 * number plus an SMS code, then a new password twice. Each tap on the submit button reads both
 * text fields and branches on flag. The click handler moves flag from 0 to 1, and the user
 * observer moves it from 1 to 2. UserViewModel does the work through sendSmsCode, verifyPhone and
 * modifyPwd, and its LiveData results come back to observers registered in initData. In the last
 * step the phone and code fields are reused as the new-password and confirmation fields.
 */
package cn.torrivex.new_concept_english.ui.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentForgetPwdBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ForgetPwdFragment as a subclass of the BaseFragment named here, so this
 * class inherits BaseFragment while also getting injection support.
 */
@AndroidEntryPoint(BaseFragment::class)
class ForgetPwdFragment : Hilt_ForgetPwdFragment() {

    private lateinit var binding: FragmentForgetPwdBinding
    /**
     * Current step: 0 asks for the phone number, 1 for the SMS code and 2 for the new password.
     * Only the user observer in initData sets it to 2.
     */
    private var flag = 0
    /**
     * Whether both fields currently show their text in plain form. Only the eye-icon listener
     * flips it.
     */
    private var isVisiblePwd = false
    /**
     * Scoped to this fragment and created on first access, which happens in initData once the view
     * exists.
     */
    private val userViewModel by viewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here, so initView and initData, both called from onViewCreated, can rely
        // on it.
        binding = FragmentForgetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This must run after onCreateView, because its observers use viewLifecycleOwner and
        // binding.
        initData()

    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            val pwdCode = binding.etPwdCode.text.toString()
            // Which checks run depends on flag. A failing check shows a toast, often the field's
            // own hint, and returns without changing the step.
            when (flag) {
                0 -> {
                    if (phone.isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            binding.etPhone.hint.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    } else {
                        if (phone.length > 0) {
                            // Eleven digits starting with 1: "1" followed by ten digits passes,
                            // while ten digits in all or a leading 2 fails.
                            val regex = "^1[0-9]{10}\$"
                            if (!Regex(regex).matches(phone)) {
                                Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_LONG)
                                    .show()
                                return@setOnClickListener
                            } else {
                                // Passing the format check reveals the code row and moves to step
                                // 1. Nothing is sent to the view model until the next tap.
                                binding.linearCode.visibility = View.VISIBLE
                                binding.tvTitle.text = "修改密码"
                                flag++
                            }
                        }
                    }
                }
                1 -> {
                    if (phone.isEmpty() || phone.length <= 0) {
                        Toast.makeText(
                            requireContext(),
                            binding.etPhone.hint.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    } else {
                        // In step 1 the code is only checked for emptiness. verifyPhone answers
                        // through the user LiveData, whose observer advances to step 2.
                        if (pwdCode.isEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                binding.etPwdCode.hint.toString(),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        } else userViewModel.verifyPhone(phone, pwdCode)

                    }
                }
                // In step 2, etPhone holds the new password and etPwdCode holds its confirmation,
                // as set up by the user observer.
                2 -> {
                    if (phone.isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            binding.etPhone.hint.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    }
                    // Only the confirmation is checked against the password rule. Because the next
                    // check demands equal text, the first field then meets the rule too.
                    if (!validatePwd(pwdCode)) {
                        Toast.makeText(
                            requireContext(),
                            binding.etPwdCode.hint.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    } else {
                        // For example, "abc123" in both fields passes and is sent to modifyPwd as
                        // both arguments, while "abc123" and "abc124" stop here.
                        if (phone != pwdCode) {
                            Toast.makeText(requireContext(), "两次密码输入不一致", Toast.LENGTH_LONG)
                                .show()
                            return@setOnClickListener
                        } else userViewModel.modifyPwd(phone, pwdCode)
                    }
                }
            }
        }

        // Returns false without a request when the phone field is empty. Otherwise it asks the
        // view model for an SMS code and returns true.
        binding.getCode.setListener {
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_LONG)
                    .show()
                return@setListener false
            }
            userViewModel.sendSmsCode(phone)
            true
        }

        // Shared by both eye icons, so either one switches both fields and both icons together.
        val listener = View.OnClickListener {
            it ?: return@OnClickListener
            when (it.id) {
                R.id.iv_pwd_is_visible1, R.id.iv_pwd_is_visible2 -> {
                    if (isVisiblePwd) {
                        binding.etPhone.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        binding.etPwdCode.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        isVisiblePwd = false
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                            .into(binding.ivPwdIsVisible1)
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                            .into(binding.ivPwdIsVisible2)
                    } else {
                        // TYPE_CLASS_TEXT is in this value too, so no field's input class differs
                        // from the hidden-password branch.
                        binding.etPhone.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        binding.etPwdCode.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        isVisiblePwd = true
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                            .into(binding.ivPwdIsVisible1)
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                            .into(binding.ivPwdIsVisible2)
                    }
                }
            }
        }
        binding.ivPwdIsVisible1.setOnClickListener(listener)
        binding.ivPwdIsVisible2.setOnClickListener(listener)
        // The back arrow leaves the screen at any step, rather than going back one step.
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }
    }

    private fun initData() {
        // The LoadingObserver, built with dialog, shows a loading message while the view model's
        // requests run.
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))
        // The sent value is ignored; any emission only shows a success toast.
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_SHORT).show()
        }
        // Any emission of user, whatever its value, counts as a successful verifyPhone. The screen
        // is then turned into the new-password form.
        userViewModel.user.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "验证成功", Toast.LENGTH_LONG).show()
            flag = 2
            binding.ivPwdIsVisible1.visibility = View.VISIBLE
            binding.ivPwdIsVisible2.visibility = View.VISIBLE
            binding.getCode.visibility = View.GONE
            // Both fields change meaning, so the phone number and the code are cleared before the
            // fields become password inputs.
            binding.etPwdCode.text.clear()
            binding.etPhone.text.clear()
            binding.tvTitle.text = "设置新密码"
            binding.etPhone.hint = "请输入新密码，6-16为数字/字母组合"
            binding.etPwdCode.hint = "确认密码"
            binding.btnSubmit.text = "完成"
            // Both fields start hidden as passwords; the eye icons made visible above can reveal
            // them.
            binding.etPhone.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etPwdCode.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Once a change is reported, a toast is shown and navigation returns to the previous
        // screen.
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }
    }

    /**
     * Requires at least one letter, at least one digit and 6 to 16 characters in all. "abc123"
     * passes, while "abcdef" (no digit) and "a1" (too short) fail.
     */
    private fun validatePwd(input: String): Boolean {
        return if (input.matches("^(?=.*[a-zA-Z])(?=.*\\d).{6,16}\$".toRegex())
            && input.length in 6..16
        ) {
            true
        } else false
    }

}
