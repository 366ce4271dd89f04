/*
 * Screen for managing blocked numbers: the list and the add button appear only when the app is the
 * default dialer, and otherwise a prompt asks the user to make it the default through an
 * activity-result launcher. Adding goes through a contact-picker bottom sheet and removing goes
 * through the adapter's item callback. Both ask for confirmation before calling the view model.
 * The view model's LiveData then drives toasts and list reloads, and a native ad appears once the
 * list is long enough.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp.Companion.logAppEvent
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityCallBlockerBinding
import com.torteren.contacts.callhistory.presentation.bottomSheet.ContactListSheet
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.BlockNumberAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.setAsDefaultDialer
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.BlockContactViewModel
import com.sk.Ad.BaseActivity
import com.sk.Ad.ShowNativeClass
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(com.torteren.contacts.callhistory.presentation.BaseActivity::class)
class CallBlockerActivity : Hilt_CallBlockerActivity<ActivityCallBlockerBinding>() {

    private val viewModel: BlockContactViewModel by viewModels()
    /**
     * The three lateinit fields are assigned only in bindObjects, so bindObjects must run before
     * bindMethod or bindObserver reads them, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mBlockNumberAdapter: BlockNumberAdapter
    private lateinit var mContactListSheet: ContactListSheet
    private lateinit var launcherMakeDefaultApp: ActivityResultLauncher<Intent>

    override fun setViewBinding(): ActivityCallBlockerBinding {
        return ActivityCallBlockerBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mBlockNumberAdapter = BlockNumberAdapter(mActivity) {
            // The dialog title joins the string resource and the number with no separator. The
            // view model is called only from the positive button.
            showAlertDialog(this, getString(R.string.unblock) + it.number, getString(R.string.are_you_sure_you_want_to_bloc_this_number), onPositiveBtnClick = {
                viewModel.removeFromBlock(mActivity, it)
            })
        }

        mContactListSheet = ContactListSheet(mActivity) {
            // A picked contact goes through the same confirmation before the view model blocks it.
            showAlertDialog(this, getString(R.string.block) + it.getNameToDisplay(), getString(R.string.are_you_sure_you_want_to_bloc_this_number), onPositiveBtnClick = {
                viewModel.blockNumber(mActivity, it)
            })
        }

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created here with the other objects.
        launcherMakeDefaultApp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK this repeats the default-app branch of bindMethod: load the list, hide
            // the prompt and show the add button. Any other result leaves the prompt in place.
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getAllBlockContacts(mActivity)
                gone(binding.layoutSetAsDefault)
                visible(binding.ivAddBlock)
            }
        }
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
            logAppEvent("call_blocker_scr_tap_back")
            finish()
        }

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                visible(binding.tvContactName)
            } else {
                invisible(binding.tvContactName)
            }
        })

        // Add to block list
        binding.ivAddBlock.setOnClickListener {
            logAppEvent("call_blocker_scr_tap_add_block")
            // The isAdded check stops a second tap from showing the sheet fragment again while it
            // is already attached.
            if (!mContactListSheet.isAdded) {
                mContactListSheet.show(supportFragmentManager, "Contact list")
            }
        }

        //Set as default app
        binding.btnSetAsDefault.setOnClickListener {
            this.setAsDefaultDialer(launcherMakeDefaultApp)
        }
    }

    override fun bindMethod() {
        logAppEvent("call_blocker_scr")
        binding.rcvBlockList.apply {
            this.adapter = mBlockNumberAdapter
            // With a span count of 1, the grid lays items out as a single vertical column.
            layoutManager = GridLayoutManager(mActivity, 1)
            addItemDecoration(AdaptiveSpacingItemDecoration(resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(), true))
        }

        // Blocked contacts are fetched only when the app is the default dialer.
        if (this.isOurAppSetAsDefault()) {
            viewModel.getAllBlockContacts(mActivity)
            gone(binding.layoutSetAsDefault)
            visible(binding.ivAddBlock)
        } else {
            visible(binding.layoutSetAsDefault)
            gone(binding.ivAddBlock)
        }
    }

    override fun bindObserver() {
        super.bindObserver()
        viewModel.stateOfBlockContacts.observe(this) {
            Log.d(TAG, "bindObserver: $it")
            mBlockNumberAdapter.setBlockList(it)
            // The size check already covers emptiness. With two entries, for example, the ad
            // container is set to GONE.
            if (!it.isNullOrEmpty() && it.size >= 3 && BaseActivity.isNetworkConnected(this)) {
                binding.flAds.removeAllViews()
                ShowNativeClass.showCallBlockerAds(this, binding.flAds)
            } else {
                binding.flAds.visibility = View.GONE
            }
        }

        viewModel.stateOfBlockNumber.observe(this) {
            // A block result shows the toast and reloads the list only while the app is still the
            // default dialer.
            if (this.isOurAppSetAsDefault()) {
                Toast.makeText(mActivity, getString(R.string.contact_added_into_block_list), Toast.LENGTH_SHORT).show()
                viewModel.getAllBlockContacts(mActivity)
            }
        }

        // Every unblock emission shows a toast and reloads the list, so the adapter gets the
        // refreshed data through the first observer.
        viewModel.stateOfUnblockContact.observe(this) {
            Toast.makeText(mActivity, getString(R.string.contact_remove_from_block_list), Toast.LENGTH_SHORT).show()
            viewModel.getAllBlockContacts(mActivity)
        }
    }
}
