/*
 * Shows a progress layout in a dialog with a transparent background, sized to 95% of the screen
 * width. It wires no buttons or callbacks of its own, so closing it is left to the code that shows
 * it.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.torteren.contacts.callhistory.databinding.DialogProgressBinding

class DialogProgress(
    private val mContact: Context
) : AlertDialog(mContact) {
    private lateinit var mDialogAccountBinding: DialogProgressBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDialogAccountBinding = DialogProgressBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        // On a 720-pixel-wide screen this gives 684 pixels; WRAP_CONTENT keeps the height to the
        // layout's own size.
        params.width = (mContact.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.attributes = params

        setContentView(mDialogAccountBinding.root)

    }


}
