/*
 * Lets the user pick a contact to add to an ongoing call: contacts from the activity-scoped view
 * model are shown in a single-column list, filtered as the search text changes, and a tap dials
 * the chosen number and then finishes the activity. Data flows from the view model's LiveData into
 * listOfContacts and the adapter, and searchContact filters that list and pushes the result to the
 * adapter. mContactAdapter is lateinit, so bindObjects must run before bindMethod, searchContact
 * or the header-list observer touch it.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.databinding.AddCallContactFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.adapters.ContactAdapter
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.hideKeyboard
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import java.util.Locale

class AddCallContactFragment : BaseFragment<AddCallContactFragmentBinding>() {

    /**
     * Scoped to the host activity by activityViewModels, so this fragment shares the instance with
     * the activity and its other fragments.
     */
    private val viewModel: LoadContactViewModel by activityViewModels()

    private lateinit var mContactAdapter: ContactAdapter

    /**
     * Full, unfiltered list from the last stateOfContactListWithHeader emission. searchContact
     * always filters from this, so clearing the query brings back every item. It stays empty until
     * the first emission, so an earlier search yields an empty list.
     */
    private var listOfContacts : List<CoreContact> = emptyList()

    override fun setViewBinding(): AddCallContactFragmentBinding {
        return AddCallContactFragmentBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mContactAdapter = ContactAdapter(mActivity) { item ->
            hideKeyboard(mActivity)
            // Prefers the first MAIN number, then the first number of any type, then "". For
            // example, [HOME 111, MAIN 222] gives 222, [HOME 111] gives 111, and no numbers gives
            // "", so no call is placed.
            val firstMainNumber = item.contactNumber.firstOrNull { it.type == PhoneNumberType.MAIN }
            val phoneNumber = firstMainNumber?.normalizedNumber ?: (if(item.contactNumber.isNotEmpty()) item.contactNumber[0].normalizedNumber else "")

            if(phoneNumber.isNotBlank()) {
                // Place the new call on the same account as the ongoing call
                val callHandle = CallManager.getPrimaryCall()?.details?.accountHandle
                mActivity.makeCall(
                    phoneNumber,
                    callHandle
                )
                Log.d(TAG, "bindObjects: ${CallManager.getConferenceCalls()}")
            }
            // Runs whether or not a call was placed, so tapping a contact with no numbers still
            // closes the screen.
            mActivity.finish()
        }
    }

    /**
     * An empty query matches every contact, because contains("") is true.
     */
    fun searchContact(value : String?) {
        val newList = arrayListOf<CoreContact>()
        listOfContacts.forEach { contact ->
            val dataContact = (if (contact.type == 1) {
                contact as DataContact
            } else {
                val dataContactHeader = contact as DataContactHeader
                dataContactHeader.mContact
            })

            // The query arrives lowercased and trimmed from the search box; the name fields are
            // lowercased before matching.
            if (dataContact.firstName.lowercase().contains(value.toString())
                || dataContact.surName.lowercase().contains(value.toString())
                || dataContact.middleName.lowercase().contains(value.toString())
                || dataContact.contactNumber.any {
                    it.normalizedNumber.contains(value.toString())
                }
                || dataContact.contactNumber.any {
                    it.value.contains(value.toString())
                }
            ) {
                // Adds the original item, so a matching header stays a header in the filtered
                // list.
                newList.add(contact)
            }
        }
        mContactAdapter.updateList(newList)
    }

    override fun bindMethod() {
        binding.rcvFavoriteContacts.apply {
            adapter = mContactAdapter
            // Span count 1 makes the grid a single column.
            layoutManager = GridLayoutManager(mActivity, 1)
            val maxSpace = resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt()
            addItemDecoration(AdaptiveSpacingItemDecoration(maxSpace, true))
        }

        binding.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Lowercased with Locale.ROOT so matching doesn't depend on the device locale.
                searchContact(s.toString().lowercase(Locale.ROOT).trim())
            }
        })
    }

    override fun bindObserver() {
        super.bindObserver()
        // Each limited-list emission requests the full contact load and shows the limited list at
        // once, so the screen isn't empty while that load runs.
        viewModel.stateOfLimitedContact.observe(this) {
            Log.d(TAG, "Database: Limited :: ${it.size}")
            viewModel.loadAllContacts(mActivity, true)
            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }

        viewModel.stateOfAllContacts.observe(this) {
            Log.d(TAG, "Database: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)
        }

        // Records is_synced in the contact preferences. commit writes synchronously before the map
        // is rebuilt.
        viewModel.stateOfSyncContacts.observe(this) {
            val pref = getContactPreference(mActivity)
            val editor = pref.edit()
            editor.putBoolean("is_synced", true)
            editor.commit()
            Log.i(TAG, "Synced :: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }

        // Only this observer replaces listOfContacts and the adapter's contents. The other
        // observers only rebuild the key map and toggle visibility.
        viewModel.stateOfContactListWithHeader.observe(this) {
            Log.d(TAG, "stateOfContactListWithHeader :: ${it.size}")
            listOfContacts = it
            mContactAdapter.setContacts(it)
            manageDataVisibility(it)
        }
    }

    /**
     * Always hides the progress bar, then shows either the list or the empty-state view depending
     * on whether the list has items.
     */
    private fun manageDataVisibility(list : List<Any>) {
        binding.apply {
            gone(pbLoading)
            if (list.isEmpty()) {
                gone(rcvFavoriteContacts)
                visible(clNoContact)
            } else {
                visible(rcvFavoriteContacts)
                gone(clNoContact)
            }
        }
    }

    override fun bindListener() {

    }
}
