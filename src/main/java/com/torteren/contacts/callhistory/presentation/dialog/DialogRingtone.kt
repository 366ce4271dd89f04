/*
 * Presents a ringtone titled by name, with Play and Set actions that call onClickPlay or
 * onClickSet and then close the dialog; the close icon just closes it.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.torteren.contacts.callhistory.databinding.DialogRingtoneBinding

class DialogRingtone(
    private val mContact: Context,
    private val name: String,
    private val onClickPlay: () -> Unit,
    private val onClickSet: () -> Unit
) : AlertDialog(mContact) {

    private lateinit var bindingg: DialogRingtoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingg = DialogRingtoneBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        // Follows the same 95%-of-width rule, so a screen 1440 pixels wide gives 1368.
        params.width = (mContact.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.attributes = params

        with(bindingg) {
            tvTitle.text = name
            // Play closes the dialog just as Set does, so setting the ringtone after playing it
            // needs the dialog shown again.
            tvSetRingtone.setOnClickListener {
                onClickSet()
                dismiss()
            }
            tvPlayRingtone.setOnClickListener {
                onClickPlay()
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }

        setContentView(bindingg.root)
    }
}
