/*
 * A two-button dialog whose title, optional content and button actions are set by the caller. Each
 * click calls whichever lambda setAgree or setDisagree stored last, and by default a click does
 * nothing.
 */
package cn.torrivex.new_concept_english.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import cn.torrivex.new_concept_english.databinding.DialogCommonBinding

/** A confirm dialog: type 0 shows the title alone, type 1 the title and a content text. */
class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Inflated when the dialog is constructed, so setType, setTitle and setContent work before the
     * dialog is shown and before onCreate runs.
     */
    private val binding = DialogCommonBinding.inflate(layoutInflater)
    private var agree: () -> Unit = {}
    private var disagree: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnAgree.setOnClickListener { agree() }
        binding.btnDisagree.setOnClickListener { disagree() }
    }

    fun setType(type: Int) {
        // Any type other than 1 hides both the content and its divider line.
        val visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.tvContent.visibility = visibility
        binding.viewLine.visibility = visibility
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun setAgree(listener: () -> Unit) { agree = listener }
    fun setDisagree(listener: () -> Unit) { disagree = listener }
}
