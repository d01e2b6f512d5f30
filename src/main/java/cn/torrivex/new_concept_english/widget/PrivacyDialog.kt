/*
 * Builds a consent text with two clickable links, to the user agreement and the privacy policy,
 * and routes the links and the two buttons to lambdas the caller sets. setCancelable(false) keeps
 * the back key from dismissing the dialog, so the user has to press one of the buttons.
 */
package cn.torrivex.new_concept_english.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import cn.torrivex.new_concept_english.databinding.DialogPrivacyBinding

/** Asks for consent to the user agreement and the privacy policy, which its text links to. */
class PrivacyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private val binding = DialogPrivacyBinding.inflate(layoutInflater)
    /**
     * The listeners default to no-ops and are read only at click time, so the setters can be
     * called before or after show.
     */
    private var agree: () -> Unit = {}
    private var disagree: () -> Unit = {}
    private var toPrivacy: () -> Unit = {}
    private var toAgreement: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        val text = SpannableStringBuilder("欢迎使用！请您在使用前仔细阅读")
        link(text, "《用户协议》") { toAgreement() }
        text.append("和")
        link(text, "《隐私政策》") { toPrivacy() }
        text.append("。同意后即可开始使用。")
        binding.txtPrivacyContent.text = text
        // ClickableSpans do not receive taps without LinkMovementMethod.
        binding.txtPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAgree.setOnClickListener { agree() }
        binding.btnDisagree.setOnClickListener { disagree() }
    }

    private fun link(text: SpannableStringBuilder, word: String, onClick: () -> Unit) {
        // Start is taken before the append, so the span covers exactly the appended word; the
        // exclusive bounds keep text appended later, such as 和, outside the link.
        val start = text.length
        text.append(word)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setAgree(listener: () -> Unit) { agree = listener }
    fun setDisagree(listener: () -> Unit) { disagree = listener }
    fun setToPrivacyListener(listener: () -> Unit) { toPrivacy = listener }
    fun setToAgreementListener(listener: () -> Unit) { toAgreement = listener }
}
