/*
 * Shows a bottom sheet of contacts in a single-column list, filters it as the user types, and
 * returns a tapped contact through the constructor callback before closing. The list starts from
 * the constructor argument and is replaced whenever the activity-scoped view model emits new
 * contacts. Each search filters whichever list was stored last and swaps the filtered result into
 * the same adapter.
 */
package com.torteren.contacts.callhistory.presentation.bottomSheet

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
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
import java.util.ArrayList

class ContactListSuggestSheet(
    private val activity: Activity,
    private var listOfContacts: List<CoreContact>,
    private val onClickContact: (contact: DataContact) -> Unit
) : BottomSheetDialogFragment() {
    private lateinit var binding: SheetContactListBinding
    private lateinit var mContactAdapter: ContactAdapter
    /**
     * Scoped to the activity, so the sheet observes the same contact state as its host screen.
     */
    private val viewModel: LoadContactViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SheetContactListBinding.inflate(layoutInflater)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(activity, android.R.color.transparent)
        )
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Forwards the tapped contact to the caller first, then closes the sheet.
        mContactAdapter = ContactAdapter(activity) {
            onClickContact(it)
            dismiss()
        }
        mContactAdapter.setContacts(listOfContacts)

        binding.rcvAllContacts.apply {
            adapter = mContactAdapter
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(activity, 1)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    resources.getDimension(R.dimen._15sdp).toInt(), true
                )
            )
        }

        binding.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The query is lowercased and trimmed once here, so "  Ann " is searched as "ann"
                // against lowercased names.
                searchContact(s.toString().lowercase().trim())
            }

        })

        // Reloading resets the adapter to the full list, dropping any filter currently shown,
        // while later searches cover the new contacts.
        viewModel.stateOfAllContacts.observe(this) {
            listOfContacts = it
            mContactAdapter.setContacts(it)
        }

        return binding.root
    }


    /**
     * An empty query keeps every DataContact, because contains("") is always true.
     */
    private fun searchContact(text: String) {
        val searchedList = ArrayList<CoreContact>()
        this.listOfContacts.forEach { coreContact ->
            // Items of any other type are headers wrapping the actual contact
            val contact = if (coreContact.type == 1) {
                coreContact
            } else {
                (coreContact as DataContactHeader).mContact
            }

            // Any item whose type is not 1 must be a DataContactHeader, or the cast above throws;
            // wrapped values that are not DataContact are skipped.
            if (contact is DataContact) {
                // Names are lowercased before matching, but numbers are matched as stored, so
                // "555" matches a normalized number such as "+15551234".
                val isExist = contact.run {
                    firstName.lowercase().contains(text) ||
                            surName.lowercase().contains(text) ||
                            middleName.lowercase().contains(text) ||
                            middleName.lowercase().contains(text) ||
                            middleName.lowercase().contains(text) ||
                            contactNumber.any { normalize ->
                                normalize.normalizedNumber.contains(
                                    text
                                )
                            } ||
                            contactNumber.any { value -> value.value.contains(text) }
                }
                if (isExist) {
                    // The original item is kept, header wrapper included, so the adapter still
                    // sees its type.
                    searchedList.add(coreContact)
                }
            }
        }

        mContactAdapter.updateList(searchedList)
    }

}
