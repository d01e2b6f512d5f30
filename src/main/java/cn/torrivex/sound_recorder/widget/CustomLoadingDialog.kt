/*
 * A loading dialog in the app's CustomDialog style. Its message can be set at any time, because
 * the binding is inflated at construction, and touches outside the dialog do not close it.
 */
package cn.torrivex.sound_recorder.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.databinding.DialogLoadingCustomBinding

/** The dialog shown while a request runs, with its message. */
class CustomLoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private val binding = DialogLoadingCustomBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(msg: String) {
        binding.tvMsg.text = msg
    }
}
