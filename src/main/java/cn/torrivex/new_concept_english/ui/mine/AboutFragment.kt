/*
 * Shows the about screen: a fixed title, a back arrow that pops the navigation stack, and the
 * app's version name read from the package manager.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.tvMainTitle.text = "关于我们"
        binding.topBar.ivBack.setOnClickListener { it.findNavController().navigateUp() }
        val context = requireContext()
        // Looks up this app's own package, so it is always found; flag 0 asks for no extra package
        // data, since only versionName is read.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.tvVersion.text = "版本 $versionName"
    }
}
