/*
 * Shows a dialog listing reminder time intervals in a single column, and hands the picked
 * TimeInterval to onClickMessage. onCreate inflates the layout, widens the window, attaches
 * FakeCallScheduleAdapter with spacing and wires the close icon before setting the content view.
 * No list is passed to the adapter here, so its entries come from the adapter itself.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.DialogCallRejectAndRemindBinding
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.FakeCallScheduleAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.TimeInterval

class DialogRemindMe(
    private val mContact: Context,
    private val onClickMessage: (TimeInterval) -> Unit,
) : Dialog(mContact, R.style._Contact_dialog) {

    private lateinit var bindingg: DialogCallRejectAndRemindBinding
    private lateinit var mFakeCallScheduleAdapter: FakeCallScheduleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingg = DialogCallRejectAndRemindBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Dialog takes 95% of the screen width
        val params = WindowManager.LayoutParams()
        // Copying the current attributes first means only the width changes when they are written
        // back.
        params.copyFrom(window?.attributes)
        val width = mContact.resources.displayMetrics.widthPixels
        val percentage = 0.95
        // On a 720 px wide screen this gives 720 * 0.95 = 684 px.
        params.width = (width * percentage).toInt()
        window?.attributes = params

        // Each tap forwards the interval without dismissing the dialog.
        mFakeCallScheduleAdapter = FakeCallScheduleAdapter(mContact) {
            onClickMessage(it)
        }

        with(bindingg.rcvRemindMe) {
            adapter = mFakeCallScheduleAdapter
            val spanCount = 1
            // A span count of 1 makes the grid a single vertical column.
            layoutManager = GridLayoutManager(mContact, spanCount)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    spaceDp = resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                    includeEdges = true
                )
            )
        }

        bindingg.ivClose.setOnClickListener {
            this@DialogRemindMe.dismiss()
        }

        // Content is set only after every view is configured.
        setContentView(bindingg.root)
    }
}
