/*
 * Runs a phone login screen that signs in with either a password or an SMS code. Tab clicks set
 * isCodeLogin and switch the input field between password and numeric code entry. login() checks
 * the phone number, the password or code, and the agreement checkbox before calling UserViewModel.
 * At submit time it copies the mode into isCodeLoginRequested. When a user arrives, the user
 * observer uses that copy to pick the destination: code logins go to the modify-password screen
 * and password logins go to the main screen.
 */
package cn.torrivex.new_concept_english.ui.login

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.Constant
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentLoginPwdBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_LoginPwdFragment as a subclass of BaseFragment that performs injection, so
 * this class extends that generated base rather than BaseFragment directly.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginPwdFragment : Hilt_LoginPwdFragment() {
    /**
     * This is assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginPwdBinding

    //是否是验证码登录
    private var isCodeLogin = false
    /**
     * This is written only in login(), just before the request is sent, and read only by the user
     * observer.
     */
    private var isCodeLoginRequested = false

    //是否可见密码
    private var isVisiblePwd = false

    /**
     * viewModels() scopes this instance to the fragment, so its LiveData survives configuration
     * changes while the fragment stays alive.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // It passes false for attachToParent because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentLoginPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired first, then observers are registered against viewLifecycleOwner,
        // which removes them when the view is destroyed.
        initView()
        initData()
    }

    private fun initView() {
        //验证码登录
        binding.tvCodeLogin.setOnClickListener {
            // The selected tab is marked by text size, 21sp against 16sp for the other tab; the
            // eye icon is hidden because code input has no hidden form.
            isCodeLogin = true
            binding.tvTips.visibility = View.VISIBLE
            binding.getCode.visibility = View.VISIBLE
            binding.ivPwdIsVisible.visibility = View.GONE
            binding.tvPwdLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.tvCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            binding.etPwdCode.hint = "请输入验证码"
            // This plain number class has no password variation, so the typed code is shown as
            // digits.
            binding.etPwdCode.inputType = (InputType.TYPE_CLASS_NUMBER)
        }
        //密码登录
        binding.tvPwdLogin.setOnClickListener {
            isCodeLogin = false
            binding.tvTips.visibility = View.INVISIBLE
            binding.getCode.visibility = View.GONE
            binding.ivPwdIsVisible.visibility = View.VISIBLE
            binding.tvPwdLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            binding.tvCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.etPwdCode.hint = "请输入密码"
            // Resetting the input type here also drops any visible-password state, so
            // isVisiblePwd and the eye icon are reset with it.
            binding.etPwdCode.inputType =
                (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            isVisiblePwd = false
            Glide.with(requireContext()).load(R.drawable.ic_pwd_gone).into(binding.ivPwdIsVisible)
        }
        //密码可见
        binding.ivPwdIsVisible.setOnClickListener {
            // Each click flips between the two text variations and swaps the icon to match. For
            // example, hidden moves to VISIBLE_PASSWORD with ic_pwd_visible, and the next click
            // returns to PASSWORD with ic_pwd_gone.
            if (isVisiblePwd) {
                binding.etPwdCode.inputType =
                    (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                isVisiblePwd = false
                Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                    .into(binding.ivPwdIsVisible)
            } else {
                binding.etPwdCode.inputType = (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                isVisiblePwd = true
                Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                    .into(binding.ivPwdIsVisible)
            }
        }
        //登录
        binding.btnLogin.setOnClickListener { login() }
        //忘记密码
        binding.tvForgetPwd.setOnClickListener { view ->
            view.findNavController().navigate(R.id.pwd_login_to_forget)
        }
        //获取验证码
        binding.getCode.setListener {
            // Unlike login(), this checks only for emptiness, not the 11-digit format. It returns
            // false without calling the view model when the field is empty, and true once
            // sendSmsCode has been called.
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    binding.etPhone.hint.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return@setListener false
            } else {
                userViewModel.sendSmsCode(phone)
                return@setListener true
            }
        }
        //用户协议
        binding.tvAgreement.setOnClickListener {
            // The second argument picks the document: 0 for the user agreement here, 1 for the
            // privacy policy below.
            toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(), 0))
        }
        //隐私政策
        binding.tvPrivacy.setOnClickListener {
            toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(), 1))
        }
        //返回
        binding.topBar.ivBack.setOnClickListener { view ->
            view.findNavController().navigateUp()
        }
    }

    private fun initData() {
        // LoadingObserver is given the dialog and the "加载中..." text for load-state changes.
        userViewModel.loadState.observe(
            viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中...")
        )
        //发送验证码的结果
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so any emission shows the same success toast.
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_SHORT).show()
        }
        //登录成功的回调
        userViewModel.user.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "登录成功", Toast.LENGTH_LONG).show()
            // The branch reads the mode that login was requested in, not isCodeLogin when the user
            // result arrives, so switching tabs while a request is in flight does not change where
            // a successful login lands.
            if (isCodeLoginRequested) {
                findNavController().navigate(R.id.pwd_login_to_modify_pwd)
            } else {
                findNavController().navigate(R.id.pwd_login_to_main)
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast. The two
     * emptiness checks reuse the field's hint as the message, so in code mode an empty code shows
     * "请输入验证码".
     */
    private fun login() {
        // 获得用户输入的电话号码和验证码（或密码）
        val phone = binding.etPhone.text.toString()
        val pwdCode = binding.etPwdCode.text.toString()

        // 检查电话号码是否为空
        if (phone.isEmpty()) {
            Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_SHORT).show()
            return
        }

        // 检查电话号码是否有效
        if (!isValidPhoneNumber(phone)) {
            Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查验证码或密码是否为空
        if (pwdCode.isEmpty()) {
            Toast.makeText(requireContext(), binding.etPwdCode.hint.toString(), Toast.LENGTH_SHORT).show()
            return
        }

        // 检查用户协议勾选框是否勾选
        if (!binding.checkAgree.isChecked) {
            Toast.makeText(requireContext(), "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show()
            return
        }

        // 所有检查都通过后，执行登录逻辑
        isCodeLoginRequested = isCodeLogin
        userViewModel.login(phone, pwdCode, isCodeLogin)
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // 简单的电话号码验证：1开头的11位数字
        return phone.matches(Regex("^1[0-9]{10}\$"))
    }


    /**
     * 跳转协议
     */
    private fun toH5Fragment(title: String, url: String) {
        // The destination must read its arguments under these exact "title" and "url" keys.
        val bundle = bundleOf("title" to title, "url" to url)
        findNavController().navigate(R.id.login_pwd_to_h5, bundle)
    }

}
