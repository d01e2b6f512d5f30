/*
 * Lets the user change their display name. The view model loads the current user, and the observer
 * fills the text field and keeps the avatar. The save button sends the new name, with that avatar
 * unchanged, back through the view model. Saving does nothing until the first user info arrives,
 * and a reported edit shows a toast and returns to the previous screen.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.databinding.FragmentModifyUserNameBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ModifyUserNameFragment : Hilt_ModifyUserNameFragment() {
    private lateinit var binding: FragmentModifyUserNameBinding

    // Saving is allowed only after the current user info has been loaded
    private var flag = false

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Avatar from the loaded user, sent back as is so that saving changes only the name.
     */
    private var avatar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentModifyUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    private fun initView() {
        binding.topBar.tvMainTitle.text = "用户名称"
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }

        // The request is made before initData registers its observers; the observer still receives
        // the latest value once it attaches.
        userViewModel.getUser()

        binding.btnSave.setOnClickListener {
            if (flag) {
                val userName = binding.etUserName.text.toString()

                // An empty name is rejected, and the field's hint is shown as the message; a name
                // of only spaces passes this check.
                if (userName.isEmpty()) {
                    Toast.makeText(
                        requireContext(), binding.etUserName.hint.toString(), Toast.LENGTH_LONG
                    ).show()

                    return@setOnClickListener
                }
                userViewModel.editUserInfo(userName, this.avatar)
            }
        }
    }

    private fun initData() {
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            this.avatar = it?.avatar.toString()

            binding.etUserName.setText(it?.userName)
            // Set on every emission, including a null user, so saving is allowed from then on.
            flag = true
        }

        // Any emission counts as success, because the emitted value is never read.
        userViewModel.editState.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_LONG).show()

            this.findNavController().navigateUp()
        }
    }
}
