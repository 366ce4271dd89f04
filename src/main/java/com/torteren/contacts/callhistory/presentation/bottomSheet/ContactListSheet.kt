/*
 * Shows a bottom sheet that lists contacts in one column, lets the user filter them by typing and
 * lets them pick one. On creation it fills the adapter from the view model's cache when that cache
 * is not empty, and otherwise asks the view model to load the contacts. It also observes the view
 * model's contact state and replaces both the adapter data and the local list that searches read.
 * Each text change filters that local list and pushes the matches to the adapter. Picking a
 * contact hands it to the supplied callback and then closes the sheet.
 */
package com.torteren.contacts.callhistory.presentation.bottomSheet

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.SheetContactListBinding
import com.torteren.contacts.callhistory.presentation.adapters.ContactAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import java.util.Locale

class ContactListSheet(
    private val activity: Activity,
    private val onClickContact: (DataContact) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the cached contacts and loaded state outlive this sheet and
     * are shared with other fragments of that activity.
     */
    private val viewModel: LoadContactViewModel by activityViewModels()

    private lateinit var binding: SheetContactListBinding

    private lateinit var mContactAdapter: ContactAdapter

    /**
     * Unfiltered source for searches; until the cache or observer fills it, any query yields an
     * empty result.
     */
    private var listOfContacts: List<DataContact> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetContactListBinding.inflate(layoutInflater)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                android.R.color.transparent
            )
        )
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so the caller receives the contact while the sheet
        // still exists.
        mContactAdapter = ContactAdapter(
            activity,
        ) { contact ->
            onClickContact(contact)
            dismiss()
        }
        binding.rcvAllContacts.apply {
            adapter = mContactAdapter
            // A span count of 1 makes the grid lay out as a plain vertical list.
            layoutManager = GridLayoutManager(activity, 1)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    this.resources.getDimension(R.dimen._15sdp).toInt(),
                    true
                )
            )
        }

        binding.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the root locale so matching does not depend on device language; for example
                // "  Ann " becomes "ann". An all-blank entry trims to an empty query, which every
                // name contains, so the full list comes back.
                val search = s.toString().lowercase(Locale.ROOT).trim()
                searchContact(search)
            }
        })

        if (viewModel.cacheContact.isNotEmpty()) {
            listOfContacts = viewModel.cacheContact
            mContactAdapter.setContacts(viewModel.cacheContact)
        } else {
            viewModel.loadAllContacts(activity, true)
        }

        // Each emission replaces both the search source and the shown list, so any typed query is
        // not reapplied to the new data.
        viewModel.stateOfAllContacts.observe(this) {
            listOfContacts = it
            mContactAdapter.setContacts(it)
        }
        return binding.root
    }

    private fun searchContact(queryContact: String) {
        val filteredList = ArrayList<CoreContact>()
        // Always scans the full list, so deleting characters widens the results again.
        for (contact in listOfContacts) {
            // Type 1 is a plain contact; other rows are headers wrapping their contact
            val mContact = if (contact.type == 1) {
                contact
            } else (contact as DataContactHeader).mContact

            // The query is already lowercase, so lowercasing the first name here gives the same
            // case-insensitive result as the ignoreCase checks below.
            val firstNameMatch = mContact.firstName.lowercase(Locale.ROOT).contains(queryContact)
            val lastNameMatch = mContact.surName.contains(queryContact, true)
            val middleNameMatch = mContact.middleName.contains(queryContact, true)
            val companyMatch = mContact.middleName.contains(queryContact, true)
            val companyNameMatch = mContact.middleName.contains(queryContact, true)
            // A number matches if either its normalized or its raw stored string contains the
            // query, compared case-sensitively.
            val contactNumberMatch = mContact.contactNumber.any { contactNumber ->
                contactNumber.normalizedNumber.contains(queryContact)
            } || mContact.contactNumber.any { contactNumber ->
                contactNumber.value.contains(queryContact)
            }

            if (firstNameMatch ||
                lastNameMatch ||
                middleNameMatch ||
                companyMatch ||
                companyNameMatch ||
                contactNumberMatch
            ) {
                // Adds the original row, not the unwrapped contact, so header rows stay headers in
                // the filtered list.
                filteredList.add(contact)
            }
        }
        // Runs even when nothing matched, so an empty result clears the shown list.
        mContactAdapter.updateList(filteredList)
    }
}
