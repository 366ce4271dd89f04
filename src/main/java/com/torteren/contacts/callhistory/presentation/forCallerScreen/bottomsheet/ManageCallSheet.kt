package com.torteren.contacts.callhistory.presentation.forCallerScreen.bottomsheet

import android.os.Bundle
import android.telecom.Call
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.SheetManageCallBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter.ManageCallAdapter
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.isConference
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration

/**
 * A bottom sheet dialog for managing multiple active calls.
 * Shows a single-column grid list of the non-conference calls; conference calls are left out.
 * It takes no arguments, so the framework can recreate it; the host activity and the calls are
 * read when the view is made.
 */
class ManageCallSheet : BottomSheetDialogFragment() {
    /** The complete list of current calls including conferences and regular calls */
    private val listOfCall: List<Call> get() = CallManager.getConferenceCalls()
    private lateinit var binding: SheetManageCallBinding
    private lateinit var mManageCallAdapter: ManageCallAdapter

    /**
     * Creates and initializes the bottom sheet UI with the filtered list of calls.
     * Sets up the RecyclerView with a grid layout manager and an adaptive spacing decoration.
     *
     * @param inflater The LayoutInflater used to inflate the layout XML
     * @param container The parent view that the sheet's UI should attach to
     * @param savedInstanceState Previous state bundle if the fragment is being re-created
     * @return The root view of the inflated and configured layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the view is not
        // attached to container here.
        binding = SheetManageCallBinding.inflate(layoutInflater)
        val activity = requireActivity()
        // A transparent root lets whatever the dialog draws behind it show through.
        binding.root.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
        // The adapter's callback closes this sheet.
        mManageCallAdapter = ManageCallAdapter(activity) {
            dismiss()
        }
        binding.rcvCallList.apply {
            adapter = mManageCallAdapter
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(activity, 1)
            // The _15sdp spacing is truncated to whole pixels, e.g. 39.7 becomes 39.
            addItemDecoration(AdaptiveSpacingItemDecoration(resources.getDimension(R.dimen._15sdp).toInt(), true))
        }
        // A new list is built, so listOfCall stays unchanged; if every call is a conference, the
        // adapter gets an empty list.
        val listOfCall1: ArrayList<Call> = arrayListOf()
        listOfCall.forEach {
            if (!it.isConference()) {
                listOfCall1.add(it)
            }
        }
        mManageCallAdapter.setCalls(listOfCall1)
        return binding.root
    }
}
