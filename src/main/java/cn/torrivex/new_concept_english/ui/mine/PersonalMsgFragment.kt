/*
 * Shows the user's avatar and lets the user change it. A picked image is copied to the cache and
 * uploaded. The uploaded image's URL is then saved with the current user name through
 * editUserInfo, and the answer to that edit triggers getUser, which shows the new avatar. The
 * loading dialog follows the view model's load state the whole time.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.base.vm.LoadingObserver
import cn.torrivex.new_concept_english.databinding.FragmentPersonalMsgBinding
import cn.torrivex.new_concept_english.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class PersonalMsgFragment : Hilt_PersonalMsgFragment() {

    private lateinit var binding: FragmentPersonalMsgBinding
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Kept from the last user info, because editUserInfo needs the name as well as the avatar; it
     * stays empty until getUser answers.
     */
    private var userName = ""

    /** The picked image is copied to the cache, and that file is uploaded. */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { userViewModel.uploadFile(copyToCache(it).path) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonalMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.tvMainTitle.text = "个人信息"
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }
        binding.linearModifyPhoto.setOnClickListener { pickImage.launch("image/*") }
        binding.linearModifyUserName.setOnClickListener {
            it.findNavController().navigate(R.id.personal_msg_to_modify_user_name)
        }
        // Hands the fragment's loading dialog and message to LoadingObserver, which watches the
        // same load state that every request of this view model sets.
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            userName = it?.userName.orEmpty()
            showAvatar(binding.ivPhoto, it?.avatar)
        }
        // the uploaded image's URL becomes the avatar; the saved user is then shown again
        userViewModel.uploadUrl.observe(viewLifecycleOwner) { userViewModel.editUserInfo(userName, it) }
        userViewModel.editState.observe(viewLifecycleOwner) { userViewModel.getUser() }
        userViewModel.getUser()
    }

    private fun showAvatar(view: ImageView, avatar: String?) {
        // An avatar of exactly default is shown as the built-in picture instead of being loaded as
        // a URL.
        if (avatar == "default") {
            view.setImageResource(R.drawable.ic_default_user_photo)
        } else {
            Glide.with(this).load(avatar).circleCrop().into(view)
        }
    }

    private fun copyToCache(uri: Uri): File {
        // The time-stamped name gives each pick its own file in the cache directory.
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        // use closes both streams even when the copy fails; the non-null assertion throws if the
        // resolver gives no stream for the uri.
        requireContext().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
