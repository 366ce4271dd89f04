/*
 * Shows the device call history in a single-column RecyclerView and keeps it current from two
 * LiveData streams of an activity-scoped view model and from EventBus events. bindObjects creates
 * the adapter and registers for events, so it must run before bindMethod attaches the adapter, and
 * onDestroy unregisters. Each LiveData update replaces listOfLog with a fresh copy. searchCallLog
 * later filters that copy, and the sync path rewrites it through addNullDataToList. Tapping a row
 * opens SelectedContactHistoryActivity with the log as a serializable extra, and the call button
 * dials its number.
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
import com.torteren.contacts.callhistory.data.events.EventCallLogDeleted
import com.torteren.contacts.callhistory.data.events.EventContactSaved
import com.torteren.contacts.callhistory.data.events.EventContactSyncDone
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import com.torteren.contacts.callhistory.data.forCallLogs.DataCallLogHeader
import com.torteren.contacts.callhistory.databinding.CallLogFragmentBinding
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.activities.SelectedContactHistoryActivity
import com.torteren.contacts.callhistory.presentation.adapters.CallLogAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import com.sk.Ad.ShowNativeClass
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class CallHistoryFragment : BaseFragment<CallLogFragmentBinding>() {
    /**
     * activityViewModels shares one instance with the host activity and its other fragments.
     */
    private val viewModelCallHistory: LoadCallLogViewModel by activityViewModels()

    private lateinit var mCallLogAdapter: CallLogAdapter
    /**
     * Holds the fragment's own copy of the latest list; null entries are allowed and are inserted
     * by addNullDataToList.
     */
    private var listOfLog: MutableList<CoreCallLog?> = mutableListOf()
    override fun setViewBinding(): CallLogFragmentBinding {
        return CallLogFragmentBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // This registration is paired with unregister in onDestroy; EventBus picks among the three
        // onContactUpdate overloads by event type.
        EventBus.getDefault().register(this)
        mCallLogAdapter = CallLogAdapter(mActivity, onClickLog = {
            ContactApp.logAppEvent("recent_scr_tap_contact")
            val bundle = Bundle()
            bundle.putSerializable("selectedLog", it)

            val intent = Intent(mActivity, SelectedContactHistoryActivity::class.java)
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
        }, onClickCall = {
            mActivity.makeCall(it.phoneNumber)
        })

    }

    override fun bindMethod() {
        binding.apply {
            rcvFavoriteContacts.apply {
                adapter = mCallLogAdapter
                // A span count of 1 gives one row per item, laid out like a vertical list.
                layoutManager = GridLayoutManager(mActivity, 1)

                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        resources.getDimension(R.dimen._15sdp).toInt(),
                        true
                    )
                )
            }
        }
    }

    override fun bindListener() {

    }

    override fun bindObserver() {
        super.bindObserver()
        viewModelCallHistory.stateOfAllHistory.observe(this) {
            Log.d(TAG, "stateOfAllHistory :: ${it.size}")
            // toMutableList makes a new list, so the later clear and addAll in addNullDataToList
            // leave the view model's list untouched.
            listOfLog = it.toMutableList()

            mCallLogAdapter.setCallLog(it)
            manageDataVisibility(it)
        }
        viewModelCallHistory.stateOfSyncCallHistory.observe(this) {
            Log.d(TAG, "stateOfSyncCallHistory :: ${it.size}")
            listOfLog = it.toMutableList()
            mCallLogAdapter.setCallLog(it)
            // The worker thread only checks for emptiness; the UI work runs in lifecycleScope
            // coroutines, which run on the main thread and are cancelled with the lifecycle.
            Thread {
                if (it.isNotEmpty()) {
                    lifecycleScope.launch {
                        ShowNativeClass.loadCallLogListAds(mActivity as AppCompatActivity)
                        addNullDataToList()
                        gone(binding.clNoContact)
                    }
                } else {
                    lifecycleScope.launch {
                        visible(binding.clNoContact)
                        gone(binding.pbLoading)
                    }
                }
            }.start()

        }
    }

    fun addNullDataToList() {
        val tempList = mutableListOf<CoreCallLog?>()

        // A null entry is placed in front of the list when it starts with a header or null item
        listOfLog.forEachIndexed { index, coreCallLog ->
            if ((coreCallLog is DataCallLogHeader || coreCallLog == null)) {
                // Example: [header, log, log] becomes [null, header, log, log], while [log,
                // header] is copied unchanged because only index 0 can trigger the insert.
                if (index == 0) {
                    tempList.add(null)
                }
                tempList.add(coreCallLog)

            } else {
                tempList.add(coreCallLog)
            }
        }

        listOfLog.clear()
        listOfLog.addAll(tempList)
        mActivity.runOnUiThread {
            binding.rcvFavoriteContacts.setHasFixedSize(true)
            // Up to as many off-screen rows as there are entries are kept without being rebound,
            // which uses more memory on long histories.
            binding.rcvFavoriteContacts.setItemViewCacheSize(listOfLog.size)
            mCallLogAdapter.setCallLog(listOfLog)
            manageDataVisibility(listOf(listOfLog))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: EventContactSyncDone?) {
        Log.d("LoadAllCallLogs", "bindObserver: CAll Start ====> Contact Update Begin")
        // The results of this sync arrive through stateOfSyncCallHistory and reach the list
        // through the observer above.
        viewModelCallHistory.syncCallHistory(mActivity, true)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: EventContactSaved?) {
        Log.i("_SelectedContactHistoryActivity", "Just preset recycler $event")
        event?.apply {
            // Patches one row in place instead of reloading the whole history; a null event or
            // message does nothing.
            message?.let { mCallLogAdapter.updateItem(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: EventCallLogDeleted?) {
        Log.i("_SelectedContactHistoryActivity", "EventCallLogDeleted")
        viewModelCallHistory.loadAllHistoryFromCache(mActivity)
    }

    fun searchCallLog(s: String?) {
        // A null query throws here, and an empty one restores the full listOfLog, headers and null
        // entries included.
        if (s!! != "") {
            val listOfFilter = mutableListOf<CoreCallLog?>()
            listOfLog.forEach {
                // Only items with type 1 are searched, and each is cast to DataCallLog, so headers
                // and null placeholders never appear in results. Example: the query "ann" matches
                // the name "Anna" because the name is lowercased to "anna" first, while the phone
                // number is a plain substring match.
                if (it?.type == 1) {
                    (it as DataCallLog).let { callLog ->
                        if (callLog.name.lowercase(Locale.ROOT)
                                .contains(s) || callLog.phoneNumber.contains(s)
                        ) {
                            listOfFilter.add(it)
                        }
                    }
                }
            }

            // This guard lets search run before bindObjects has created the adapter.
            if (::mCallLogAdapter.isInitialized) {
                mCallLogAdapter.updateList(listOfFilter)

            }

        } else if (::mCallLogAdapter.isInitialized) {
            mCallLogAdapter.updateList(listOfLog)
        }


    }

    /**
     * Always hides the loading indicator, and hides the list only when the given list is empty.
     */
    private fun manageDataVisibility(it: List<Any?>) {
        binding.apply {
            gone(pbLoading)
            if (it.isEmpty()) {
                gone(rcvFavoriteContacts)
            } else {
                visible(rcvFavoriteContacts)
            }
        }
    }

    companion object {
        var isNullAdded: Boolean = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (::mCallLogAdapter.isInitialized) {
            // Rebinds every row when the fragment returns to the foreground; it is skipped if the
            // adapter was never created.
            mCallLogAdapter.notifyDataSetChanged()
        }
    }

    fun updateAdsAnAll() {
        if (::mCallLogAdapter.isInitialized) {
            mCallLogAdapter.notifyDataSetChanged()
        }
    }
}
