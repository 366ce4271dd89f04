/*
 * A dialog lists the device's SIM card labels and hands the picked account to the caller. onCreate
 * inflates the layout, gives the window a transparent background and 95% of the screen width, puts
 * the adapter in a single-column grid, then fills it through setAccounts. Tapping a row runs the
 * callback and then closes the dialog. The close icon only closes it.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.data.forCallLogs.SIMAccount
import com.torteren.contacts.callhistory.databinding.DialogSelectSimBinding
import com.torteren.contacts.callhistory.presentation.adapters.SimAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getAvailableSIMCardLabels

class DialogSim(
    private val mContact: Context,
    private val onClickAccount: ((SIMAccount) -> Unit),
) : AlertDialog(mContact) {
    private lateinit var binding: DialogSelectSimBinding
    private lateinit var mAccountListAdapter: SimAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectSimBinding.inflate(LayoutInflater.from(mContact))
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Starts from a copy of the current window attributes so that only the width changes. For
        // example, a 1080 px wide screen gives a width of 1026 px.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(this.window?.attributes)
        layoutParams.width = (0.95 * mContact.resources.displayMetrics.widthPixels).toInt()
        this.window?.attributes = layoutParams
        setContentView(binding.root)

        Log.d("TAG_SIM", "onCreate: ${context.getAvailableSIMCardLabels()}")
        // The caller's callback runs before dismiss, so it still gets the account if closing
        // affects anything.
        mAccountListAdapter = SimAdapter(mContact) {
            onClickAccount.invoke(it)
            dismiss()
        }
        binding.rcvListOfSim.apply {
            adapter = mAccountListAdapter
            layoutManager = GridLayoutManager(mContact, 1)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    resources.getDimension(R.dimen._15sdp).toInt(),
                    true
                )
            )
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // This must come after mAccountListAdapter is assigned, because reading that lateinit
        // field earlier would throw.
        setAccounts()
    }

    private fun setAccounts() {
        mAccountListAdapter.setSimList(context.getAvailableSIMCardLabels())
    }
}
