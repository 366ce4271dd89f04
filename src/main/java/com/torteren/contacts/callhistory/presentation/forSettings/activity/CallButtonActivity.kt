/*
 * Shows a three-column grid of call-button styles, headed by a default entry, and opens a
 * call-screen preview when one is picked. bindObjects creates the lateinit adapter, which
 * bindMethod then attaches to the list before asking the view model for styles. bindObserver
 * rebuilds the shared listOfCallButtons each time stateOfCallButtons emits. A banner ad group is
 * built once and reloaded on each resume while online. Resume also refreshes the adapter from
 * getFolderList(). The collapsed title shows only when the app bar is fully scrolled up.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.CoreCallButtons
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.DataDefaultCallButton
import com.torteren.contacts.callhistory.databinding.ActivityCallButtonBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallScreenPreviewActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.CallButtonsAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getFolderList
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.WallpaperViewModel
import com.sk.Ad.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(com.torteren.contacts.callhistory.presentation.BaseActivity::class)
class CallButtonActivity : Hilt_CallButtonActivity<ActivityCallButtonBinding>() {

    var bannerAdGroup: BannerAdGroup? = null


    private lateinit var mCallButtonsAdapter: CallButtonsAdapter
    private val viewModel: WallpaperViewModel by viewModels()
    private val listOfCallButtons = arrayListOf<CoreCallButtons>()

    override fun setViewBinding(): ActivityCallButtonBinding {
        return ActivityCallButtonBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The adapter starts from the folder list, and its callback receives the path string of
        // the tapped style.
        mCallButtonsAdapter = CallButtonsAdapter(mActivity, getFolderList()) { callButtonPath ->

            // open the call screen preview for the selected call buttons
            val bundle = Bundle()
            // The chosen path is passed under selectedCallButtons, and selectedType marks this as
            // a call-button choice.
            bundle.putString("selectedType", "iaCallButton")
            bundle.putString("selectedCallButtons", callButtonPath)
            val intent = Intent(this, CallScreenPreviewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
            ContactApp.logAppEvent("call_button_scr_tap_back")
            finish()
        }
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekRange = (abs(verticalOffset) - appBarLayout.totalScrollRange == 0)
            if (seekRange) {
                binding.tvContactName.visible()
            } else {
                binding.tvContactName.invisible()
            }
        }
    }

    override fun bindMethod() {

        ContactApp.logAppEvent("call_button_scr")
        // The ad group is built only when none exists yet, so later passes reuse it; its id comes
        // from the "banner_home" preference.
        if (bannerAdGroup == null) {
            val customAdsId = CustomAdsId()
            bannerAdGroup =
                customAdsId.bannerAdsId(Preference.getString(this, "banner_home"), "banner_home")

        }
        showBannerAd(
            bannerAdGroup!!,
            findViewById(R.id.flBannerView)
        )

        binding.rcvCallButtons.apply {
            adapter = mCallButtonsAdapter
            // Three items per row.
            layoutManager = GridLayoutManager(mActivity, 3)
            // Item gaps come from the 5sdp dimension, converted to whole pixels.
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    binding.rcvCallButtons.resources.getDimension(com.intuit.sdp.R.dimen._5sdp)
                        .toInt(), true
                )
            )
        }

        // The result is not returned here; it arrives through the stateOfCallButtons observer.
        viewModel.getButtonStyle()


    }

    override fun bindObserver() {
        super.bindObserver()
        viewModel.stateOfCallButtons.observe(this) { callButton ->
            callButton?.callButtons?.let {
                // The list is cleared first so each emission replaces the items rather than
                // appending duplicates.
                listOfCallButtons.clear()
                // An empty-path default entry always comes first, so six fetched styles give seven
                // items.
                listOfCallButtons.add(DataDefaultCallButton(""))
                listOfCallButtons.addAll(it)
                mCallButtonsAdapter.setWallpaper(listOfCallButtons)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the folders lets styles saved since the last visit show up.
        mCallButtonsAdapter.refreshOffline(getFolderList())

        if (BaseActivity.isNetworkConnected(this)) {
            // This relies on bindMethod having already assigned bannerAdGroup.
            bannerAdGroup!!.loadAds(this)
        }

    }


}
