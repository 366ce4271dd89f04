/*
 * Hosts a settings screen with a photo wallpaper page and a video wallpaper page in a pager, under
 * a collapsing app bar with a banner ad. bindObjects creates the banner group and the pager
 * adapter. bindListener wires the back button, the tab taps and page changes. bindMethod fills the
 * adapter and attaches it, so it must run after bindObjects. Tab taps and swipes both reach
 * resetTabs through onPageSelected.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd

import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivitySettingWallpaperBinding
import com.torteren.contacts.callhistory.presentation.adapters.ContactPagerAdapter
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.PhotoWallpaperFragment
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.VideoWallpaperFragment
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs

/**
 * Hilt injects through Hilt_SettingWallpaperActivity, which takes the shown BaseActivity as its
 * superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingWallpaperActivity : Hilt_SettingWallpaperActivity<ActivitySettingWallpaperBinding>() {
    /**
     * Assigned in bindObjects and reused by onResume, whose non-null assertion depends on that
     * assignment having happened first.
     */
    var bannerAdGroup: BannerAdGroup? = null

    override fun setViewBinding(): ActivitySettingWallpaperBinding {
        return ActivitySettingWallpaperBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {

        // The null check keeps a repeat call from replacing the group; the id is read from the
        // preference stored under banner_home, and the same key is passed again as the second
        // argument.
        if (bannerAdGroup == null) {
            bannerAdGroup =
                CustomAdsId().bannerAdsId(
                    Preference.getString(
                        this,
                        "banner_home"
                    ), "banner_home"
                )

        }
        this.showBannerAd(
            bannerAdGroup!!,
            binding.flBannerView
        )

        mContactPagerAdapter = ContactPagerAdapter(supportFragmentManager)
    }

    /**
     * Reading this before bindObjects assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mContactPagerAdapter: ContactPagerAdapter

    override fun bindListener() = with(binding) {

        ivBack.setOnClickListener {
            ContactApp.logAppEvent("wallpaper_scr_tap_back")
            finish()
        }

        // Show the title only when the app bar is fully collapsed
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (abs(verticalOffset) - appBarLayout.totalScrollRange) {
                // verticalOffset runs from 0 down to minus totalScrollRange: with a range of 300,
                // an offset of -300 gives 0 and shows the title, while -120 gives -180 and hides
                // it.
                0 -> {
                    tvContactName.visible()
                }

                else -> {
                    tvContactName.invisible()
                }
            }
        })

        tabFavorite.setOnClickListener {
            ContactApp.logAppEvent("wallpaper_scr_tap_image")
            // Moving to a different page fires onPageSelected below, which updates the tab
            // highlight; index 0 is the photo page passed to setPages.
            contactHomePager.currentItem = 0
        }

        tabHistory.setOnClickListener {
            ContactApp.logAppEvent("wallpaper_scr_tap_video")
            contactHomePager.currentItem = 1
        }

        contactHomePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions other than 0 and 1 leave the tabs unchanged.
                when (position) {
                    0 -> {
                        resetTabs(ivFavoriteSelected, ivFavorite, tvFavorite)
                    }

                    1 -> {
                        resetTabs(ivHistorySelected, ivHistory, tvHistory)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    override fun bindMethod() {
        ContactApp.logAppEvent("wallpaper_scr")
        with(binding) {
            // Highlights the first tab before the adapter is attached, matching page 0, which the
            // pager shows first.
            resetTabs(ivFavoriteSelected, ivFavorite, tvFavorite)

            mContactPagerAdapter.setPages(
                listOf(
                    PhotoWallpaperFragment(), VideoWallpaperFragment()
                )
            )

            contactHomePager.adapter = mContactPagerAdapter
        }

    }

    /**
     * Puts both tabs into the normal state (indicators invisible, icons tinted tab_normal, labels
     * gone), then tints selectedImage white and shows selected; both labels stay hidden
     * afterwards.
     */
    private fun resetTabs(selected: ImageView, selectedImage: ImageView, tvSelected: TextView) {
        with(binding) {
            ivFavoriteSelected.invisible()
            ivHistorySelected.invisible()
            ivFavorite.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
            ivHistory.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
            tvFavorite.gone()
            tvHistory.gone()
            selectedImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.still_white))
            selected.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner reloads on each resume, but only when the network check passes.
        if (com.sk.Ad.BaseActivity.isNetworkConnected(this@SettingWallpaperActivity)) {
            bannerAdGroup!!.loadAds(this@SettingWallpaperActivity)
        }
    }
}
