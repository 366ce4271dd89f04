/*
 * Shows a dialog titled with the given text that lists quick-response messages in a single column.
 * Picking a message hands its DataQuickResponse to onClickMessage, and the close icon dismisses
 * the dialog. All setup runs in onCreate in this order: inflate the layout, size the window, build
 * and attach the adapter, fill the list, then set the content view.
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
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.databinding.DialogCallMessagAndDeclineBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter.QuickResponseCallAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration

class DialogCallMessageAndDecline(
    private val mContact: Context,
    private val title: String,
    private val listOfResponse: List<DataQuickResponse>,
    private val onClickMessage: (DataQuickResponse) -> Unit,
) : Dialog(mContact, R.style._Contact_dialog) {

    private lateinit var bindingg: DialogCallMessagAndDeclineBinding
    private lateinit var mQuickResponseCallAdapter: QuickResponseCallAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so the root's size comes from the window settings
        // applied below.
        bindingg = DialogCallMessagAndDeclineBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Dialog takes 95% of the screen width
        val params = WindowManager.LayoutParams()
        // copyFrom keeps the window's existing attributes, so only the width is replaced and the
        // MATCH_PARENT width from setLayout is overridden.
        params.copyFrom(window?.attributes)
        val width = mContact.resources.displayMetrics.widthPixels
        val percentage = 0.95
        // For a 1080 px wide screen, 1080 * 0.95 = 1026.0, and toInt truncates any fraction.
        params.width = (width * percentage).toInt()
        window?.attributes = params

        bindingg.tvTitle.text = title

        // The lambda only forwards the tapped item, so the dialog stays open unless onClickMessage
        // closes it.
        mQuickResponseCallAdapter = QuickResponseCallAdapter(mContact) {
            onClickMessage(it)
        }

        with(bindingg.rcvQuickResponse) {
            adapter = mQuickResponseCallAdapter
            val spanCount = 1
            // A grid with one span lays the items out as a plain vertical list.
            layoutManager = GridLayoutManager(mContact, spanCount)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    spaceDp = resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                    includeEdges = true
                )
            )
        }

        with(bindingg) {
            // The adapter is attached before this call, so the items are set on the adapter the
            // RecyclerView already uses.
            mQuickResponseCallAdapter.setResponse(listOfResponse)
            ivClose.setOnClickListener {
                this@DialogCallMessageAndDecline.dismiss()
            }
        }

        setContentView(bindingg.root)
    }
}
