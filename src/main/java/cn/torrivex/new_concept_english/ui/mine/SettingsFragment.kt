/*
 * Builds the settings screen, in which each control restores its state from the private
 * SharedPreferences file "newConceptSp" and writes changes straight back. The binding is inflated
 * in onCreateView, and initView runs from onViewCreated once it exists. For each setting, the
 * stored value is read first to check the right control, and only then is the change listener
 * attached. The settings are a timing switch with its duration group, a three-way choice of which
 * language is hidden, and a font size from 1 to 3.
 */
package cn.torrivex.new_concept_english.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentSettingsBinding

class SettingsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "设置"
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
        val sp = requireActivity().getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)
        // 定时关闭
        val isTiming = sp.getBoolean("isTiming", false)
        // The switch state is restored before its listener is attached, so restoring does not
        // write the same value back.
        binding.switchTiming.isChecked = isTiming
        if (isTiming) {
            binding.radioGroupTiming.visibility = View.VISIBLE
        } else {
            binding.radioGroupTiming.visibility = View.GONE
        }
        binding.switchTiming.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioGroupTiming.visibility = View.VISIBLE
                sp.edit().putBoolean("isTiming", true).apply()
            } else {
                binding.radioGroupTiming.visibility = View.GONE
                sp.edit().putBoolean("isTiming", false).apply()
            }
        }
        // A missing key defaults to 30, which checks rbTiming1. A stored value other than 30, 60,
        // 90 or 120 leaves every duration button unchecked.
        when (sp.getInt("duration", 30)) {
            30 -> {
                binding.rbTiming1.isChecked = true
            }
            60 -> {
                binding.rbTiming2.isChecked = true
            }
            90 -> {
                binding.rbTiming3.isChecked = true
            }
            120 -> {
                binding.rbTiming4.isChecked = true
            }
        }
        // This fires for each newly checked button and stores its minutes, so rb_timing3, for
        // example, saves 90.
        binding.radioGroupTiming.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_timing1 -> {
                    sp.edit().putInt("duration", 30).apply()
                }
                R.id.rb_timing2 -> {
                    sp.edit().putInt("duration", 60).apply()
                }
                R.id.rb_timing3 -> {
                    sp.edit().putInt("duration", 90).apply()
                }
                R.id.rb_timing4 -> {
                    sp.edit().putInt("duration", 120).apply()
                }
            }
        }
        // 双语对照
        val isChineseGone = sp.getBoolean("chineseGone", false)
        val isEnglishGone = sp.getBoolean("englishGone", false)
        // Two booleans encode three states. Since englishGone is tested first, a pair with both
        // true would show rbVisible3. For example, chineseGone=true with englishGone=false falls
        // to rbVisible2.
        if (!isChineseGone && !isEnglishGone) {
            binding.rbVisible1.isChecked = true
        } else if (isEnglishGone) {
            binding.rbVisible3.isChecked = true
        } else {
            binding.rbVisible2.isChecked = true
        }
        binding.radioGroupVisible.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Every branch writes both keys, so choices made here never leave both flags true.
                // Each key goes through its own apply(), which saves asynchronously.
                R.id.rb_visible1 -> {
                    sp.edit().putBoolean("chineseGone", false).apply()
                    sp.edit().putBoolean("englishGone", false).apply()
                }
                R.id.rb_visible2 -> {
                    sp.edit().putBoolean("englishGone", false).apply()
                    sp.edit().putBoolean("chineseGone", true).apply()
                }
                R.id.rb_visible3 -> {
                    sp.edit().putBoolean("chineseGone", false).apply()
                    sp.edit().putBoolean("englishGone", true).apply()
                }
            }
        }
        // 字体大小
        when (sp.getInt("fontSize", 2)) {
            1 -> {
                binding.rbSize1.isChecked = true
            }
            2 -> {
                binding.rbSize2.isChecked = true
            }
            3 -> {
                binding.rbSize3.isChecked = true
            }
        }
        // This stores 1, 2 or 3 according to the checked button, using the same numbers that the
        // restore step above maps back to buttons.
        binding.radioGroupFontSize.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_size1 -> sp.edit().putInt("fontSize", 1).apply()
                R.id.rb_size2 -> sp.edit().putInt("fontSize", 2).apply()
                R.id.rb_size3 -> sp.edit().putInt("fontSize", 3).apply()
            }
        }
    }

}
