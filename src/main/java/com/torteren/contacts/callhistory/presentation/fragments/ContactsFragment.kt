/*
 * Shows contacts in a one-column list, lets the user pick which contact source to show, and opens
 * a details screen when a contact is tapped. The activity-scoped LoadContactViewModel sends
 * contact lists through several LiveData states. Each raw list is passed to generateHasMapWithKey
 * and sets the loading and empty views, but the adapter is filled only from
 * stateOfContactListWithHeader. The adapter and account dialog are built in bindObjects, so that
 * must run before bindMethod, bindListener and the observers use them. The header list is kept in
 * listOfContacts, which addNullDataToList pads and searchContact filters by name or number.
 */
package com.torteren.contacts.callhistory.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.data.DataSources
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.ContactFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity
import com.torteren.contacts.callhistory.presentation.adapters.ContactAdapter
import com.torteren.contacts.callhistory.presentation.dialog.DialogAccount
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import com.sk.Ad.ShowNativeClass
import kotlinx.coroutines.launch

class ContactsFragment : BaseFragment<ContactFragmentBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this view
     * model shares its states.
     */
    private val viewModel: LoadContactViewModel by activityViewModels()

    private lateinit var mContactAdapter: ContactAdapter
    private lateinit var mDialogAccount: DialogAccount

    /**
     * Latest list from stateOfContactListWithHeader; entries may be DataContact, DataContactHeader
     * or null, and it is the source that searchContact filters.
     */
    private var listOfContacts: MutableList<CoreContact?> = mutableListOf()
    /**
     * Filled in bindMethod and handed to the account dialog each time it opens.
     */
    private var listOfAccount: ArrayList<DataSources> = arrayListOf()

    override fun setViewBinding(): ContactFragmentBinding {
        return ContactFragmentBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The tapped contact is passed as a Serializable extra under "selectedContact", so
        // ContactDetailsActivity must read it back under that same key.
        mContactAdapter = ContactAdapter(mActivity) {
            ContactApp.logAppEvent("contact_scr_tap_contact")
            val bundle = Bundle().apply {
                putSerializable("selectedContact", it)
            }
            Intent(
                mActivity,
                ContactDetailsActivity::class.java
            ).also {
                it.putExtras(bundle)
                mActivity.startActivity(it)
            }
        }

        // Runs after an account is chosen: it filters again for the newly stored account, and the
        // result arrives through stateOfFilterContact.
        mDialogAccount = DialogAccount(mActivity) {
            viewModel.filterContact(mActivity)

            // Update the Account Name
            binding.tvEmail.text = viewModel.getContactSource(
                mActivity,
                mActivity.getContactPreference()
                    .getString("selected_account", "Phone storage")!!
            ).name
        }

    }

    override fun bindListener() {

        binding.layoutSelectedAccount.setOnClickListener {
            // Skips the tap while the dialog is already open, so a second tap does not show it
            // again or reset its accounts.
            if (!mDialogAccount.isShowing) {
                mDialogAccount.show()

                mDialogAccount.setAccounts(listOfAccount)
            }
        }
    }

    override fun bindMethod() {
        binding.apply {
            rcvFavoriteContacts.apply {
                adapter = mContactAdapter
                // A span count of 1 gives a single column.
                layoutManager = GridLayoutManager(mActivity, 1)
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        resources.getDimension(R.dimen._10sdp).toInt(),
                        true,
                    )
                )
            }

            // Falls back to "Phone storage" when no account has been stored under
            // "selected_account".
            tvEmail.text = viewModel.getContactSource(
                mActivity,
                mActivity.getContactPreference()
                    .getString("selected_account", "Phone storage")!!
            ).name

            listOfAccount = viewModel.getAllContactSource(mActivity)
        }
    }

    override fun bindObserver() {
        super.bindObserver()

        // The first, limited list is shown at once while the full load is started, and the full
        // list then arrives through stateOfAllContacts.
        viewModel.stateOfLimitedContact.observe(this) {
            Log.d(TAG, "Database: Limited :: ${it.size}")

            // Load Full Data
            viewModel.loadAllContacts(mActivity, true)

            viewModel.generateHasMapWithKey(mActivity, it)

            manageDataVisibility(it)


        }

        viewModel.stateOfAllContacts.observe(this) {
            Log.d(TAG, "Database: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)

            manageDataVisibility(it)
        }

        viewModel.stateOfFilterContact.observe(this) {
            Log.d(TAG, "Filter :: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)

            manageDataVisibility(it)
        }

        viewModel.stateOfSyncContacts.observe(this) {
            // commit writes the is_synced flag synchronously before the synced list is handled.
            mActivity.getContactPreference().edit().apply {
                putBoolean("is_synced", true)
            }.commit()
            Log.i(TAG, "Synced :: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)

            manageDataVisibility(it)
        }

        viewModel.stateOfContactListWithHeader.observe(this) {
            Log.d(TAG, "stateOfContactListWithHeader :: ${it.size}")
            listOfContacts = it.toMutableList()

            mContactAdapter.setContacts(it)

            // The empty check runs on a plain thread, but the view changes are launched in
            // lifecycleScope, which dispatches to the main thread.
            Thread {
                if (it.isNotEmpty()) {
                    lifecycleScope.launch {
                        ShowNativeClass.loadContactListAds(mActivity as AppCompatActivity)
                        addNullDataToList()
                        binding.clNoContact.gone()
                    }
                } else {
                    lifecycleScope.launch {
                        binding.clNoContact.visible()
                        binding.pbLoading.gone()
                    }
                }
            }.start()
        }

        viewModel.stateOfAllContactsError.observe(this) {
            Log.e(TAG, "Error: $it")

            // An error is handled like an empty result: the spinner hides and the no-contact view
            // shows.
            manageDataVisibility(emptyList<Any>())
        }
    }

    /**
     * Puts a null in front when the first entry is a header or null, and copies every other entry
     * unchanged, e.g. [H(A), C1, H(B)] becomes [null, H(A), C1, H(B)]. On a list that already
     * starts with null, each call adds one more null.
     */
    fun addNullDataToList() {
        val tempList = mutableListOf<CoreContact?>()
        for (i in 0 until listOfContacts.size) {
            if (listOfContacts[i] is DataContactHeader || listOfContacts[i] == null) {
                if (i == 0) {
                    tempList.add(null)
                    tempList.add(listOfContacts[i])
                } else tempList.add(listOfContacts[i])
            } else {
                tempList.add(listOfContacts[i])
            }
        }
        // listOfContacts is refilled in place rather than replaced, so it keeps its identity after
        // the rebuild.
        listOfContacts.clear()
        listOfContacts.addAll(tempList)
        mActivity.runOnUiThread {
            binding.rcvFavoriteContacts.apply {
                setHasFixedSize(true)
                // Caches as many off-screen views as there are rows.
                setItemViewCacheSize(listOfContacts.size)
                mContactAdapter.setContacts(listOfContacts)
                manageDataVisibility(listOfAccount)
            }
        }
    }


    /**
     * Always hides the spinner, then shows either the list or the no-contact view, depending on
     * whether the given list is empty.
     */
    private fun manageDataVisibility(it: List<Any?>) {
        binding.pbLoading.gone()

        if (it.isEmpty()) {
            binding.rcvFavoriteContacts.gone()
            binding.clNoContact.visible()
        } else {
            binding.rcvFavoriteContacts.visible()
            binding.clNoContact.gone()
        }
    }

    fun searchContact(text: String?) {
        // A null text throws here; an empty text shows the full listOfContacts again.
        if (text!! != "") {
            val tempList = mutableListOf<CoreContact>()

            for (contact in listOfContacts) {
                try {
                    if (contact != null) {
                        // Type 1 entries are read as DataContact, and every other type is read as
                        // a header whose contact is found in mContact.
                        val currentContact = if (contact.type == 1) {
                            contact as DataContact
                        } else {
                            (contact as DataContactHeader).mContact
                        }

                        // Names are lowercased to meet the query, which MainActivity lowercases;
                        // numbers are matched as stored, against either the normalized or the raw
                        // number.
                        if (currentContact.firstName.lowercase().contains(text) ||
                            currentContact.surName.lowercase().contains(text) ||
                            currentContact.middleName.lowercase().contains(text) ||
                            currentContact.contactNumber.any {
                                it.normalizedNumber.contains(text)
                            } ||
                            currentContact.contactNumber.any {
                                it.value.contains(text)
                            } == true
                        ) {
                            // The original entry is kept, so a header whose contact matches stays
                            // in the results as a header.
                            tempList.add(contact)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The adapter is created only in bindObjects, so this check guards calls that come in
            // before it exists.
            if (::mContactAdapter.isInitialized) {
                mContactAdapter.updateList(tempList)
            }
        } else {
            if (::mContactAdapter.isInitialized) {
                mContactAdapter.setContacts(listOfContacts)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on return to the screen.
        if (::mContactAdapter.isInitialized) {
            mContactAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same redraw as onResume, for callers outside the fragment; it does nothing until the adapter
     * exists.
     */
    fun updateAdsAnAll() {
        if (::mContactAdapter.isInitialized) {
            mContactAdapter.notifyDataSetChanged()
        }
    }
}
