package cn.torrivex.new_concept_english.base.ui

import androidx.fragment.app.Fragment
import cn.torrivex.sound_recorder.widget.CustomLoadingDialog

/** The base of the app's fragments: it holds the loading dialog that their requests show. */
open class BaseFragment : Fragment() {
    /**
     * Lazy, so requireContext runs on first use, once the fragment is attached.
     */
    val dialog: CustomLoadingDialog by lazy { CustomLoadingDialog(requireContext()) }
}
