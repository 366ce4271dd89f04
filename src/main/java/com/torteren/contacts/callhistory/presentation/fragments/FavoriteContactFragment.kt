/*
 * Shows the user's favorite contacts in a single-column list, fed by a view model shared with the
 * host activity, and opens a details screen when a contact is tapped. The adapter is created in
 * bindObjects, and both bindMethod and bindObserver use it, so it must exist first. Each favorites
 * update replaces listOfContacts and the adapter's data. A background thread then either starts ad
 * loading and puts a null placeholder at the front, or shows the empty state. searchContact
 * filters listOfContacts by name and number, and restores the whole list when the query is empty.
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
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.FavoriteFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity
import com.torteren.contacts.callhistory.presentation.adapters.FavoriteContactAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import com.sk.Ad.ShowNativeClass
import kotlinx.coroutines.launch

class FavoriteContactFragment : BaseFragment<FavoriteFragmentBinding>() {
    private lateinit var mFavoriteContactAdapter: FavoriteContactAdapter
    private val viewModel: LoadContactViewModel by activityViewModels()
    /**
     * Holds the contacts currently shown. After addNullDataToList it begins with a null slot,
     * which searchContact skips.
     */
    private var listOfContacts = mutableListOf<DataContact?>()

    override fun setViewBinding(): FavoriteFragmentBinding =
        FavoriteFragmentBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // The click callback receives the tapped contact and passes it to ContactDetailsActivity
        // as a serializable extra under the key "selectedContact".
        mFavoriteContactAdapter = FavoriteContactAdapter(mActivity){
            ContactApp.logAppEvent("favorite_scr_tap_contact")
            Intent(mActivity, ContactDetailsActivity::class.java).also { intent ->
                val bundle = Bundle().apply {
                    putSerializable("selectedContact", it)
                }
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            }
        }
    }

    override fun bindMethod() {
        binding.rcvFavoriteContacts.let { rcvContacts ->

            rcvContacts.adapter = mFavoriteContactAdapter


            // A span count of 1 makes the grid a single column.
            val layoutMgr = GridLayoutManager(mActivity, 1)
            rcvContacts.layoutManager = layoutMgr

            // The _15sdp dimension is truncated to whole pixels and used as the spacing around
            // items.
            val spacingInPixels = rcvContacts.resources.getDimension(R.dimen._15sdp).toInt()
            val spacingDecoration = AdaptiveSpacingItemDecoration(spacingInPixels,true)
            rcvContacts.addItemDecoration(spacingDecoration)
        }
    }

    override fun bindObserver() {
        super.bindObserver()
        // Observing with the fragment as owner ties these updates to the fragment's lifecycle.
        viewModel.stateOfFavoriteContacts.observe(this) { result ->

            Log.d(TAG, "stateOfFavoriteContacts: ${result.size}")
            listOfContacts = result.toMutableList<DataContact?>()
            mFavoriteContactAdapter.setContacts(result)

            // The thread only checks whether the list is empty. The view changes run in coroutines
            // on lifecycleScope, which dispatch to the main thread.
            Thread{
                if (result.isNotEmpty()){
                lifecycleScope.launch {
                    ShowNativeClass.loadFavouritesListAds(mActivity as AppCompatActivity)
                    // This runs after ad loading is started and puts the null placeholder at the
                    // front of the new list.
                    addNullDataToList()
                    binding.clNoContact.gone()
                }

                }
                else{
                    lifecycleScope.launch {
                        binding.clNoContact.visible()
                        binding.pbLoading.gone()
                    }
                }
            }.start()
        }

        viewModel.stateOfFilterContact.observe(this){
            Log.d(TAG, "Filter :: "+it.size)
            // Filtered results are shown as they are, with no placeholder, and
            // manageDataVisibility picks between the list and the empty view.
            listOfContacts = it.toMutableList<DataContact?>()
            mFavoriteContactAdapter.setContacts(it)
            manageDataVisibility(it)
        }

        viewModel.stateOfAllContactsError.observe(this){
            Log.e(TAG, "Error: "+it)
        }
    }
    /**
     * Builds a copy with null inserted before the first entry. For example, [A, B] becomes [null,
     * A, B], and an empty list stays empty because the loop never runs. Since listOfContacts is
     * replaced on each favorites update, only one null is added per update.
     */
    fun addNullDataToList(){
        val list = ArrayList<DataContact?>()
        for (i in 0 until listOfContacts.size ){
            if (i == 0){
                list.add(null)
                list.add(listOfContacts[i])
            }else{
                list.add(listOfContacts[i])
            }
        }
        listOfContacts.clear()
        listOfContacts.addAll(list)
        // The view updates are posted to the UI thread, so this method can be called from any
        // thread.
        mActivity.runOnUiThread {
            binding.rcvFavoriteContacts.apply {
                setHasFixedSize(true)
                // The view cache is sized to hold every row, including the placeholder.
                setItemViewCacheSize(listOfContacts.size)
            }

            mFavoriteContactAdapter.apply {
                setContacts(listOfContacts)
                manageDataVisibility(listOf(listOfContacts))
            }
        }
    }
    /**
     * Always hides the loading indicator. It then shows the list when the given list has entries,
     * and the no-contact view when it is empty.
     */
    private fun manageDataVisibility(list: List<Any>) {
        binding.apply {
            pbLoading.gone()
            if (list.isEmpty()) {
                rcvFavoriteContacts.gone()
                clNoContact.visible()
            } else {
                rcvFavoriteContacts.visible()
                clNoContact.gone()
            }
        }

    }

    override fun bindListener() {
    }
    fun searchContact(txt: String?) {
        // The query must not be null. An empty query restores the full list, placeholder included.
        if(txt!! != ""){
            var filterList = ArrayList<DataContact?>()

            for (item in listOfContacts) {
                // Placeholder entries for the ad slot are skipped
                if (item == null) continue
                // Entries of type 1 are matched directly. Any other type is cast to
                // DataContactHeader, and its mContact is matched instead.
                val contact: DataContact = if (item.type == 1) {
                    item as DataContact
                } else {
                    (item as DataContactHeader).mContact
                }

                val txtNames = txt

                // The names are lowercased to meet the query, which MainActivity lowercases.
                if (contact.firstName.lowercase().contains(txtNames) ||
                    contact.surName.lowercase().contains(txtNames) ||
                    contact.middleName.lowercase().contains(txtNames) ||
                    contact.middleName.lowercase().contains(txtNames) ||
                    contact.middleName.lowercase().contains(txtNames) ||
                    contact.contactNumber.any { it.normalizedNumber.contains(txtNames) } ||
                    contact.contactNumber.any { it.value.contains(txtNames) }) {
                    // The original entry is kept, so a header entry stays a header in the filtered
                    // list.
                    filterList.add(item)
                }
            }

            // If the adapter has not been created yet, the search only builds the filtered list
            // and shows nothing.
            if (::mFavoriteContactAdapter.isInitialized) {
                mFavoriteContactAdapter.updateList(filterList)
            }
        }else{
            if (::mFavoriteContactAdapter.isInitialized) {
                mFavoriteContactAdapter.setContacts(listOfContacts)
            }
        }
    }
    override fun onResume() {
            super.onResume()
            if (::mFavoriteContactAdapter.isInitialized) {
                // Rebinds every row when the fragment comes back to the foreground.
                mFavoriteContactAdapter.notifyDataSetChanged()
            }
    }
    /**
     * Lets callers outside this fragment rebind all rows, once the adapter exists.
     */
    fun updateAdsAnAll() {
        if (::mFavoriteContactAdapter.isInitialized) {
            mFavoriteContactAdapter.notifyDataSetChanged()
        }

    }
}
