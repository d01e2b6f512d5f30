/*
 * A two-step screen for changing the bound phone number, with the mutable isVerify flag choosing
 * which step the submit button and the code button serve. In the first step the code button asks
 * for an SMS to the current phone, and submit sends the entered code to verifyOldPhone. When
 * verifyResult emits, the screen shows the new-phone field, clears the code and switches to the
 * second step. Submit then validates the new number and code for verifyNewPhone, and success
 * triggers getUserInfo, whose userLatestInfo result closes the screen.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentChangeBindPhoneBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ChangeBindPhoneFragment : Hilt_ChangeBindPhoneFragment() {

    private lateinit var binding: FragmentChangeBindPhoneBinding
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * True while the old phone is being verified; only the verifyResult observer sets it to false,
     * and nothing here sets it back.
     */
    private var isVerify = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentChangeBindPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "换绑手机号"


        binding.btnSubmit.setOnClickListener {
            if (isVerify) {
                val code = binding.etCode.text.toString()
                // Only emptiness is checked; the code's format is left to the view model call.
                if (code.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        binding.etCode.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                userViewModel.verifyOldPhone(code)
            } else {
                val newPhone = binding.etPhone.text.toString()
                // The phone number is checked before the code, so a bad number is reported even
                // when the code is also empty.
                if (!isValidPhoneNumber(newPhone)) {
                    Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                val code = binding.etCode.text.toString()
                if (code.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        binding.etCode.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                userViewModel.verifyNewPhone(newPhone, code)
            }
        }

        // The lambda returns false when the new number fails validation, and true after a send
        // request in either step.
        binding.getCode.setListener {
            if (isVerify) {
                // No number is passed here; the old-phone request takes no input from this screen.
                userViewModel.sendOldSmsCode()
            } else {
                val newPhone = binding.etPhone.text.toString()
                if (!isValidPhoneNumber(newPhone)) {
                    Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_LONG).show()
                    return@setListener false
                }
                userViewModel.sendNewSmsCode(newPhone)
            }
            true
        }


        binding.topBar.ivBack.setOnClickListener { v ->
            v.findNavController().navigateUp()
        }
    }

    private fun initData() {
        userViewModel.getUser()
        // The loading observer uses the dialog field together with this context.
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_LONG).show()
        }
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // A null user gives it?.phone a value of null, which leaves the label without text.
            binding.tvCurrentPhone.text = it?.phone
        }
        userViewModel.verifyResult.observe(viewLifecycleOwner) {
            // Flipping the flag first means the next submit or code press is handled as the
            // new-phone step.
            isVerify = false
            binding.etPhone.visibility = View.VISIBLE
            binding.btnSubmit.text = "确认绑定"
            // The old-phone code is cleared so it cannot be resent as the new-phone code.
            binding.etCode.text.clear()
        }

        userViewModel.verifyNewResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "换绑成功", Toast.LENGTH_LONG).show()
            // A successful rebind refreshes the user, and the userLatestInfo observer below then
            // closes the screen.
            userViewModel.getUserInfo()
        }


        userViewModel.userLatestInfo.observe(viewLifecycleOwner) { result ->
            findNavController().navigateUp()
        }
    }


    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 简单的手机号码验证正则表达式
        // 这里假设手机号码以1开头，并且一共有11位数字
        val regex = "^1[0-9]{10}$".toRegex()
        // Example: "13812345678" (1 followed by ten digits) matches, while "23812345678" and the
        // ten-digit "1381234567" do not.
        return regex.matches(phoneNumber)

    }
}
