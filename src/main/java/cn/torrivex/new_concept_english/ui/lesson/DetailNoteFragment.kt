/*
 * Shows one note's text in a single TextView, at the font size saved in shared preferences. The
 * text goes in through the fragment arguments when the fragment is constructed. The layout is
 * inflated in onCreateView, and initView fills it from onViewCreated, so binding is always
 * assigned before initView reads it.
 */
package cn.torrivex.new_concept_english.ui.lesson

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.MyApplication
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentDetailNoteBinding

class DetailNoteFragment(content: String = "") : BaseFragment() {

    /**
     * This reads the arguments on every access. The init block always sets them, so
     * requireArguments has a bundle to return here.
     */
    private val contentStr get() = requireArguments().getString("content")

    // Kept in the arguments, so a fragment that the system creates again shows the same text.
    init {
        arguments = bundleOf("content" to content)
    }

    /**
     * This is assigned in onCreateView and read only from initView, which runs after it.
     */
    private lateinit var binding: FragmentDetailNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentDetailNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvDetailNote.text = contentStr

        // Stored font size: 1 = small, 2 = medium, 3 = large; anything else falls back to medium
        val sharedPreferences = MyApplication.app.applicationContext.getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)
        // The default of 2 applies when no size has been saved yet, so a first run gets the medium
        // size.
        val fontSize : Int = sharedPreferences.getInt("fontSize", 2)
        // getDimension returns a value already converted to pixels from the dimen resource's own
        // unit.
        var fontSizeVal :Float = MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_medium)
        when (fontSize) {
            1 -> {
                fontSizeVal = MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_small)
            }
            2 -> {
                fontSizeVal = MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_medium)
            }
            3 -> {
                fontSizeVal = MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_large)
            }
        }
        // The size is given in pixels because getDimension has already applied the display
        // scaling. Passing it as sp would scale it a second time.
        binding.tvDetailNote.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizeVal)
    }

}
