/*
 * Collects one quick-response message in a dialog styled with R.style._Contact_dialog and passes
 * the trimmed text to onClickAdd. Cancel and the close icon end the dialog at once. Add ends it
 * only once a non-blank message has been entered.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.DialogAddQuickResponseBinding

class DialogAddQuickResponse(
    private val mContact: Context,
    private val onClickAdd: (String) -> Unit
) : Dialog(mContact, R.style._Contact_dialog) {

    private lateinit var bindingg: DialogAddQuickResponseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingg = DialogAddQuickResponseBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        // Uses the same 95%-of-screen-width sizing as the other dialogs here.
        params.width = (mContact.resources.displayMetrics.widthPixels *0.95).toInt()
        window?.attributes = params

        with(bindingg) {
            // Tapping the field focuses it and asks the input method to show the soft keyboard for
            // it.
            edtMessage.setOnClickListener {
                edtMessage.requestFocus()
                val imm =
                    mContact.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edtMessage, InputMethodManager.SHOW_IMPLICIT)
            }

            tvAdd.setOnClickListener {
                // Trimming makes whitespace-only input count as empty: "  " becomes "", so only
                // the toast appears and the dialog stays open for another try.
                val message = edtMessage.text.toString().trim()
                if (message == "") {
                    Toast.makeText(
                        mContact,
                        context.getString(R.string.please_enter_message),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    onClickAdd(message)
                    dismiss()
                }
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }

        // The listeners are attached to the inflated binding before it becomes the content view,
        // and both refer to the same views.
        setContentView(bindingg.root)
    }
}
