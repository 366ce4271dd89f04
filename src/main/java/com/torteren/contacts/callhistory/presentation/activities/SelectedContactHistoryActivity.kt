/*
 * Shows the call history of one number, passed in the launch intent as the serializable
 * "selectedLog", and lets the user call it, save it as a contact, block or unblock it, and delete
 * single entries or the whole history. The entries come from the static
 * LoadCallLogViewModel.cacheContactHistory map, keyed by nameForDelete, and reach the adapter
 * through stateOfAllHistory. Each deletion trims that cached list and calls removeRecentCalls, and
 * the stateOfDeleteCallLog reply reloads the same entry. bindMethod uses the adapter built in
 * bindObjects, so bindObjects must run first. Saved contacts and deleted logs are announced to
 * other screens through EventBus.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.events.DataCallLogUpdateEvent
import com.torteren.contacts.callhistory.data.events.DataContactUpdateEvent
import com.torteren.contacts.callhistory.data.events.EventCallLogDeleted
import com.torteren.contacts.callhistory.data.events.EventContactSaved
import com.torteren.contacts.callhistory.data.forBlock.DataBlockedNumber
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import com.torteren.contacts.callhistory.databinding.ActivitySelectedContactHistoryBinding
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.adapters.CallLogSelectedAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.createNewContact
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.showAlert
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.BlockContactViewModel
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

@AndroidEntryPoint(BaseActivity::class)
class SelectedContactHistoryActivity :
    Hilt_SelectedContactHistoryActivity<ActivitySelectedContactHistoryBinding>() {

    /**
     * Opens the system create-contact screen; its result handler is registered in bindObjects.
     */
    private lateinit var saveContactLauncher: ActivityResultLauncher<Intent>

    private val viewModel : LoadCallLogViewModel by viewModels()
    private lateinit var mCallLogAdapter: CallLogSelectedAdapter

    /**
     * Holds the latest list emitted by stateOfAllHistory.
     */
    private var historyList = listOf<CoreCallLog>()

    /**
     * Set only from the intent extra in bindMethod and stays null until then; the call button and
     * the save-contact result dereference it with !!.
     */
    private var selectedLog: DataCallLog ?= null

    /**
     * Phone number of selectedLog, set by setUpCallLog and refreshContact; it stays empty until
     * then and is used for the name lookup, block matching and the new-contact screen.
     */
    private var callNumber= ""

    /**
     * Key into cacheContactHistory, taken from the intent's name. Saving a contact renames
     * selectedLog but never updates this, so cache lookups keep using the original key.
     */
    private var nameForDelete= ""

    /**
     * Blocked numbers from stateOfBlockContacts. It is filled only once the blocked list has been
     * fetched, so readers must check isInitialized first.
     */
    private lateinit var list: ArrayList<DataBlockedNumber>

    private val viewBlockModel: BlockContactViewModel by viewModels()
    /**
     * Built once in bindMethod and reloaded in onResume.
     */
    var bannerAdGroup: BannerAdGroup? = null

    override fun setViewBinding(): ActivitySelectedContactHistoryBinding {
        return ActivitySelectedContactHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Builds the adapter and registers the result launcher; AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    override fun bindObjects() {
        ContactApp.logAppEvent("call_history_scr")
        // The second callback gets the tapped entry as datums. After confirmation, its name is set
        // to the cache key before it is removed from the cached list and from the system log.
        mCallLogAdapter = CallLogSelectedAdapter(mActivity, true, null,{}
            , { it, datums ->
                showAlert(
                    getString(R.string.delete_history),
                    getString(R.string.are_you_sure_you_want_to_deleted_selected_history_of)+ selectedLog?.name,
                    R.drawable.ic_delete
                ) {
                    try {
                        datums.name = nameForDelete
                        // If the key is missing, the !! throws, the catch swallows it and nothing
                        // is deleted.
                        LoadCallLogViewModel.cacheContactHistory[nameForDelete]!!.remove(datums)
                        viewModel.removeRecentCalls(mActivity, listOf(datums))
                    } catch (_: Exception) {}
                }
            })

        saveContactLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if(result.resultCode == Activity.RESULT_OK){
                    val contact = getContactInfoFromNumber(callNumber) ?: callNumber
                    Log.d(TAG, "bindObjects: "+contact)

                    // The number now belongs to a contact, so the create button is hidden.
                    gone(binding.ivCreateContact)
                        mCallLogAdapter.setFixedName(contact)
                        selectedLog?.name = contact
                        refreshContact(selectedLog!!)
                    Log.d(TAG, "bindObjects: "+selectedLog)
                        // These three events let other screens reload contacts and logs and
                        // receive the saved entry.
                        EventBus.getDefault().post(DataContactUpdateEvent())
                        EventBus.getDefault().post(DataCallLogUpdateEvent())
                        EventBus.getDefault().post(EventContactSaved(selectedLog))

                }else
                    Log.d(TAG, "bindObjects: "+result)
            }
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("call_history_tap_back")
                finish()
            }
            ivDelete.setOnClickListener {
                showAlert(
                    getString(R.string.delete_history),
                    getString(R.string.delete_history_all)+ selectedLog?.name,
                    R.drawable.ic_delete
                ) {
                    // toList makes a copy, so clearing the cached list right after does not empty
                    // the list handed to removeRecentCalls.
                    val history = LoadCallLogViewModel.cacheContactHistory[nameForDelete]!!
                    viewModel.removeRecentCalls(mActivity, history.toList())
                    history.clear()
                }
            }

            appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    visible(binding.tvContactName)
                } else {
                    invisible(binding.tvContactName)
                }
            }
            ivCall.setOnClickListener {
                ContactApp.logAppEvent("call_history_tap_call")
                makeCall(selectedLog!!.phoneNumber)
            }

            ivCreateContact.setOnClickListener {
                // Prevents opening the contact editor while this activity is being torn down.
                if (!isDestroyed && !isFinishing)
                    saveContactLauncher.createNewContact(callNumber)
            }

            ivAddBlock.setOnClickListener {
                // The dialog title uses the contact name, or the number when there is none.
                val nameForDelete = selectedLog?.name ?: callNumber
                if(::list.isInitialized && list.isNotEmpty()) {
                    // Matching is exact string equality of normalizedNumber with callNumber. A
                    // match offers unblocking that record; otherwise blocking is offered.
                    list.find { it.normalizedNumber == callNumber }?.let {
                        showAlertDialog(
                            getString(R.string.unblock) + nameForDelete,
                            getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            onPositive = { viewBlockModel.removeFromBlock(mActivity, it) })
                    } ?: kotlin.run {
                        showAlertDialog(
                            getString(R.string.block) + nameForDelete,
                            getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            onPositive = { viewBlockModel.blockHistoryNumber(mActivity, callNumber) })
                    }
                }else{
                    // With no blocked list loaded, or an empty one, only blocking is offered.
                    showAlertDialog(
                        getString(R.string.block) + nameForDelete,
                        getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                        onPositive = { viewBlockModel.blockHistoryNumber(mActivity, callNumber) })
                }
            }
        }
    }

    override fun bindMethod() {
        // Load banner ad
        bannerAdGroup ?: run {
            bannerAdGroup = CustomAdsId().bannerAdsId(Preference.getString(this, "banner_home"), "banner_home")
        }
        showBannerAd(bannerAdGroup!!, findViewById<FrameLayout>(R.id.flBannerView))

        // The block button appears, and the blocked list is fetched, only when the app is the
        // default.
        if(isOurAppSetAsDefault()){
            binding.ivAddBlock.visibility = View.VISIBLE
            viewBlockModel.getAllBlockContacts(mActivity)
        }

        val extras = intent.extras
        // Without extras nothing is set up and the history list stays empty.
        if (extras != null) {
            // The name read here becomes the cache key for the whole life of the screen.
            selectedLog = extras.getSerializable("selectedLog") as DataCallLog
            nameForDelete = selectedLog?.name ?: ""
            Log.d("TAG_CCC", "bindObjects: "+selectedLog)
            binding.apply {
                tvContactName.isSelected = true
                rcvHistory.apply {
                    adapter = mCallLogAdapter

                    // A single-column grid lays the entries out as a vertical list.
                    layoutManager = GridLayoutManager(mActivity, 1)
                    addItemDecoration(
                        AdaptiveSpacingItemDecoration(
                            resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt(),
                            true
                        )
                    )
                }
                selectedLog?.let {
                    setUpCallLog(it)
                }
            }
        }
    }

    /**
     * Loads the cached history into the view model. A missing key throws at !!, the catch skips
     * the load and the list stays empty. isContactSaved still runs, and its answer arrives through
     * stateOfCallContact.
     */
    private fun setUpCallLog(it: DataCallLog) {
        Log.d(TAG, "setUpCallLog: "+it)
        try {
            val history = LoadCallLogViewModel.cacheContactHistory[nameForDelete]!!
            viewModel.loadAllHistoryFromCache(mActivity, history)
        }catch (_: Exception){}
        viewModel.isContactSaved(mActivity, it)
        binding.apply {
            tvTitle.text = it.name
            tvContactName.text = it.name
        }
        callNumber = it.phoneNumber
    }

    /**
     * Updates the header and callNumber like setUpCallLog but does not reload history or recheck
     * the saved state; nameForDelete is left unchanged.
     */
    private fun refreshContact(it: DataCallLog) {
        binding.apply {
            tvTitle.text = it.name
            tvContactName.text = it.name
        }
        callNumber = it.phoneNumber
    }

    override fun bindObserver() {
        super.bindObserver()

        viewBlockModel.stateOfBlockContacts.observe(this){
            Log.d(TAG, "bindObserver: $it")
            list = it
        }

        // After a successful block, the blocked list is fetched again so the next tap on
        // ivAddBlock finds the number and offers unblocking.
        viewBlockModel.stateOfBlockNumber.observe(this){
            if(isOurAppSetAsDefault()){
                Toast.makeText(mActivity, getString(R.string.contact_added_into_block_list), Toast.LENGTH_SHORT).show()
                viewBlockModel.getAllBlockContacts(mActivity)
            }
        }
        // Refreshes the blocked list after an unblock so the next tap offers blocking again.
        viewBlockModel.stateOfUnblockContact.observe(this){
            Toast.makeText(mActivity, getString(R.string.contact_remove_from_block_list), Toast.LENGTH_SHORT).show()
            viewBlockModel.getAllBlockContacts(mActivity)

        }

        viewModel.stateOfAllHistory.observe(this) {
            historyList = it
            mCallLogAdapter.setCallLog(it)
            // An empty history closes the screen, for example after its last entry is deleted.
            if (it.size == 0) {
                finish()
            }
        }
        viewModel.stateOfCallContact.observe(this) {
            Log.d(TAG, "bindObserver: "+it)
            // A non-empty result means the number belongs to a saved contact, so the create button
            // is hidden.
            if (it != null && it.isNotEmpty()) {
                gone(binding.ivCreateContact)
            } else {
                visible(binding.ivCreateContact)
            }
        }
        viewModel.stateOfDeleteCallLog.observe(this) {
            Log.e(TAG, "bindObserver: " + nameForDelete + " :: " + it+ " DELETED" )
            EventBus.getDefault().post(EventCallLogDeleted())
            // Reloads from the same cache entry that the delete callbacks have already trimmed, so
            // the list reflects the removal.
            val history = LoadCallLogViewModel.cacheContactHistory[nameForDelete]!!
            viewModel.loadAllHistoryFromCache(mActivity, history)
        }
    }

    private fun getContactInfoFromNumber(phoneNumber: String): String? {
        // Uses the PhoneLookup filter URI with the encoded number. It returns the first match's
        // display name, or null when there is no match or the query gives no cursor; use closes
        // the cursor even on the early return.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the banner only when a network is connected, using the group built in
        // bindMethod.
        if (com.sk.Ad.BaseActivity.isNetworkConnected(this@SelectedContactHistoryActivity)) {
            bannerAdGroup!!.loadAds(this)
        }
    }
}
