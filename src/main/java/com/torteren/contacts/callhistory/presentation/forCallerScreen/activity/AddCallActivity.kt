/*
 * Hosts a two-page pager for placing a call, with a contacts list at index 0 and a dialer at index
 * 1, and keeps the tab icons in step with the shown page. Tab clicks only change the pager index,
 * and onPageSelected restyles the icons through resetTabs. After the pages are set up, a saved
 * "is_synced" flag decides whether stored contacts are loaded or a sync starts. The observers
 * chain these steps: a loaded list starts a sync, and a finished sync sets the flag.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.util.Log
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.viewpager.widget.ViewPager
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityAddCallBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.adapters.ContactPagerAdapter
import com.torteren.contacts.callhistory.presentation.forCallerScreen.fragment.AddCallContactFragment
import com.torteren.contacts.callhistory.presentation.forCallerScreen.fragment.AddCallDialerFragment
import com.torteren.contacts.callhistory.presentation.util.changeNavigationBarColor
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AddCallActivity : Hilt_AddCallActivity<ActivityAddCallBinding>() {

    private val viewModel: LoadContactViewModel by viewModels()
    /**
     * Created in bindObjects and read in bindMethod, so reading it before bindObjects runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContactPagerAdapter: ContactPagerAdapter

    override fun setViewBinding(): ActivityAddCallBinding =
        ActivityAddCallBinding.inflate(layoutInflater)

    override fun bindObjects() {
        changeNavigationBarColor(activity = this, ContextCompat.getColor(mActivity, R.color.white))
        mContactPagerAdapter = ContactPagerAdapter(supportFragmentManager)
    }

    override fun bindListener() = with(binding) {

        tabContact.setOnClickListener {
            // Only moves the pager, and the icon styling then follows from onPageSelected.
            contactHomePager.currentItem = 0
        }

        tabDialPad.setOnClickListener {
            contactHomePager.currentItem = 1
        }

        contactHomePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Positions follow the page order set in bindMethod, and any position other than 0 or
            // 1 leaves the tabs unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        resetTabs(ivContactSelected, ivContact)
                    }
                    1 -> {
                        resetTabs(ivDialPadSelected, ivDialPad)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun bindMethod() = with(binding) {

        // Marks the contacts tab as selected directly, without waiting for a page change to be
        // reported.
        resetTabs(ivContactSelected, ivContact)

        val contactFragment = AddCallContactFragment()
        val dialerFragment = AddCallDialerFragment()

        mContactPagerAdapter.setPages(
            listOf(
                contactFragment, dialerFragment
            )
        )

        // With two pages, a limit of 2 keeps both fragments attached instead of recreating them on
        // swipe.
        contactHomePager.offscreenPageLimit = 2
        contactHomePager.adapter = mContactPagerAdapter


        Log.d(TAG, "bindObserver: CAll Start ====> ${getContactPreference(this@AddCallActivity).getBoolean("is_synced", false)}")
        // Either branch ends in a sync, because the stored-contacts observer starts one after
        // loading.
        if (getContactPreference(this@AddCallActivity).getBoolean("is_synced", false)) {
            viewModel.loadAllContacts(mActivity)
        } else {
            viewModel.syncContact(mActivity)
        }
    }

    override fun bindObserver() = with(viewModel) {
        super.bindObserver()

        stateOfAllContacts.observe(this@AddCallActivity) {
            Log.d(TAG, "Database: ${it.size}")
            // Each emission of the stored list starts a fresh sync.
            viewModel.syncContact(mActivity)
        }

        stateOfSyncContacts.observe(this@AddCallActivity) {
            // commit = true writes the flag synchronously, so the next start takes the load-first
            // branch.
            getContactPreference(this@AddCallActivity).edit(commit = true) { putBoolean("is_synced", true) }
            Log.i(TAG, "Synced :: ${it.size}")
        }

    }

    /**
     * selected is the indicator to show and selectedImage is the icon to tint white. For example,
     * resetTabs(ivDialPadSelected, ivDialPad) leaves the contact icon tinted tab_normal with its
     * indicator invisible, and hides both labels.
     */
    private fun resetTabs(selected: ImageView, selectedImage: ImageView) = with(binding) {
        invisible(ivContactSelected)
        invisible(ivDialPadSelected)
        ivContact.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
        ivDialPad.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))

        gone(tvContact)
        gone(tvDialPad)

        selectedImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.still_white))
        visible(selected)
    }

}
