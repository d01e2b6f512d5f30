/*
 * Drives a two-step password change screen backed by UserViewModel. At first the submit button
 * checks an SMS code and asks the view model to verify the current phone. When verifyResult fires,
 * the fragment hides the code row, shows the two password rows and clears isVerify, so the same
 * button then validates and submits the new password. Results come back through observers
 * registered in initData, which show toasts, fill in the current phone and navigate up once the
 * change succeeds.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentModifyPwdBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ModifyPwdFragment : Hilt_ModifyPwdFragment() {
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: FragmentModifyPwdBinding
    /**
     * Shared by both eye icons, so one tap switches both password fields and both icons together;
     * it starts in the hidden state.
     */
    private var isVisiblePwd: Boolean = false
    /**
     * True while the screen waits for SMS verification. Only the verifyResult observer sets it
     * false and nothing here sets it back, so once verified the button stays in password mode.
     */
    private var isVerify = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentModifyPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before observers start; both rely on the binding inflated in
        // onCreateView.
        initView()
        initData()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "修改密码"
        binding.btnSubmit.setOnClickListener {
            // Step one: an empty code shows the field's own hint as the warning instead of calling
            // the view model.
            if (isVerify) {
                val code = binding.etCode.text.toString()
                when {
                    code.isEmpty() -> Toast.makeText(
                        requireContext(), binding.etCode.hint.toString(), Toast.LENGTH_LONG
                    ).show()

                    else -> {
                        userViewModel.verifyOldPhone(code)
                    }
                }
            } else {
                // Step two: the checks run in order and stop at the first failure. For example,
                // "abc123" against "abc124" passes validation and the empty check but then shows
                // the mismatch toast.
                val pwd = binding.etNewPwd.text.toString()
                val confirmPwd = binding.etConfirmPwd.text.toString()
                when {
                    !validatePwd(pwd) -> Toast.makeText(
                        requireContext(),
                        binding.etNewPwd.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()

                    confirmPwd.isEmpty() -> Toast.makeText(
                        requireContext(),
                        binding.etConfirmPwd.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()

                    pwd != confirmPwd -> Toast.makeText(
                        requireContext(),
                        "两次密码输入不一致",
                        Toast.LENGTH_LONG
                    ).show()

                    else -> userViewModel.modifyPwd(pwd, confirmPwd)
                }
            }
        }
        // Requesting a code only calls the view model; the success toast comes from the sendResult
        // observer in initData.
        binding.getCode.setListener {
            userViewModel.sendOldSmsCode()
            true
        }
        val clickListener = View.OnClickListener {
            when (it?.id) {
                R.id.iv_pwd_is_visible1, R.id.iv_pwd_is_visible2 -> {
                    // The flag flips in each branch right after the input types change, so the
                    // next tap goes the other way.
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
                        // This value carries TYPE_CLASS_TEXT, like the hidden branch; both
                        // fields must get the same value to stay consistent.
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
        }
        binding.ivPwdIsVisible1.setOnClickListener(clickListener)
        binding.ivPwdIsVisible2.setOnClickListener(clickListener)
        // Back leaves this destination without sending anything to the view model.
        binding.topBar.ivBack.setOnClickListener { view -> view.findNavController().navigateUp() }

    }

    private fun initData() {
        // Loads the user so the userInfo observer can show the current phone number.
        userViewModel.getUser()
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(context = requireContext(), dialog = dialog, msg = "加载中...")
        )
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                "发送成功",
                Toast.LENGTH_SHORT
            ).show()
        }
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(context = requireContext(), dialog = dialog, msg = "加载中...")
        )
        // A null user or a null phone leaves the text view empty.
        userViewModel.userInfo.observe(viewLifecycleOwner) { user ->
            binding.tvCurrentPhone.text = user?.phone
        }
        // Fires after successful verification; swaps the code row for the password rows and
        // relabels the button, which moves the submit handler to step two.
        userViewModel.verifyResult.observe(viewLifecycleOwner) {
            isVerify = false
            binding.linearPwd.visibility = View.VISIBLE
            binding.linearConfirmPwd.visibility = View.VISIBLE
            binding.linearCode.visibility = View.GONE
            binding.btnSubmit.text = "确认修改"
        }
        // The toast is shown first, then the fragment leaves the screen.
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }

    }


    /**
     * Requires at least one ASCII letter and one digit within 6 to 16 characters; "abc123" passes,
     * "abcdef" fails for lacking a digit, and "a1b2" fails on length.
     */
    private fun validatePwd(input: String): Boolean {
        //正则表达式
        val rex = Regex("^(?=.*[a-zA-Z])(?=.*\\d).{6,16}\$")
        return rex.matches(input) && input.length in 6..16
    }
}
