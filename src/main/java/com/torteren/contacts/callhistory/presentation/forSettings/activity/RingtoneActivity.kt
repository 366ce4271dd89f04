/*
 * Shows a paged, single-column list of ringtones fetched through WallpaperViewModel, with a banner
 * ad at the bottom. Tapping a ringtone downloads its mp3 into the cache directory, shows a
 * progress dialog while that runs, then opens a dialog to play the file or set it as the ringtone.
 * The adapter is created in bindObjects and then used by bindMethod and bindObserver, so
 * bindObjects must run before either of them. onResume uses bannerAdGroup with !!, so it depends
 * on bindMethod having created the group first.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.util.Log
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityRingtoneBinding
import com.torteren.contacts.callhistory.presentation.dialog.DialogProgress
import com.torteren.contacts.callhistory.presentation.dialog.DialogRingtone
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.RingtoneAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.PaginationScrollListener
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getAllFileNamesFromCache
import com.torteren.contacts.callhistory.presentation.util.getFileNameFromUrl
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.playMp3File
import com.torteren.contacts.callhistory.presentation.util.setRingtoneFromCache
import com.torteren.contacts.callhistory.presentation.util.storeMp3FromUrlInCacheDir
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.WallpaperViewModel
import com.sk.Ad.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.torteren.contacts.callhistory.presentation.BaseActivity::class)
class RingtoneActivity : Hilt_RingtoneActivity<ActivityRingtoneBinding>() {
    var bannerAdGroup: BannerAdGroup? = null
    private lateinit var mRingtoneAdapter: RingtoneAdapter
    private val viewModel: WallpaperViewModel by viewModels()
    /**
     * Set true when the scroll listener asks for another page and cleared on each emission of
     * stateOfRingtone; isLoading reports it to the listener.
     */
    var isLoadingWallpapers = false
    /**
     * The first page is requested at the end of bindMethod, and each loadMoreItems call moves this
     * up by one.
     */
    var currentPage = 1
    /**
     * isLastPage returns true only when this is 0.
     */
    var isNextPage = 1
    override fun setViewBinding(): ActivityRingtoneBinding {
        return ActivityRingtoneBinding.inflate(layoutInflater)

    }

    override fun bindObjects() {
        // The adapter gets the names of files already cached under "contactRingtone". The lambda
        // runs for the tapped item and downloads that item's mp3.
        mRingtoneAdapter = RingtoneAdapter(mActivity, getAllFileNamesFromCache(this, "contactRingtone")) {
            val progressDialog = DialogProgress(mActivity)
            progressDialog.show()
            // The file name comes from the URL, and the completion callback receives the stored
            // file's path.
            storeMp3FromUrlInCacheDir(it.url ?: "", it.url?.let { getFileNameFromUrl(it) } ?: "") { filePath ->
                runOnUiThread {
                    // Dismissing the progress dialog is skipped once the activity is destroyed,
                    // because its window is gone by then.
                    if (!isDestroyed)
                        progressDialog.dismiss()
                    // Reloading the cached names lets the adapter show the newly downloaded file
                    // as available offline.
                    mRingtoneAdapter.refreshOffline(getAllFileNamesFromCache(this, "contactRingtone"))
                    val dialogRingtone = DialogRingtone(mActivity, it.name ?: "", {
                        Log.d(TAG, "bindObjects: $filePath")
                        playMp3File(filePath ?: "")
                    }, {
                        // Sets the ringtone from the cached file, using the item's name plus
                        // ".mp3" as the title.
                        setRingtoneFromCache(filePath ?: "", "${it.name}.mp3")
                    })
                    // The dialog is shown only while the activity is alive and not finishing.
                    if (!isDestroyed && !isFinishing)
                        dialogRingtone.show()
                }
            }
        }

    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("ringtone_scr_tap_back")
                finish()
            }
            // The title appears only when the app bar is fully collapsed. For example, offset -200
            // with totalScrollRange 200 gives 0, so the title is shown; -150 gives -50, so it
            // stays hidden.
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

                if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    tvContactName.visible()
                } else {
                    tvContactName.invisible()
                }
            })
        }
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("ringtone_scr")
        // The group is built once from the stored "banner_home" id and reused on later calls.
        if (bannerAdGroup == null) {
            bannerAdGroup =
                CustomAdsId().bannerAdsId(
                    Preference.getString(this, "banner_home"), "banner_home"
                )
        }
        (this as AppCompatActivity).showBannerAd(
            bannerAdGroup!!,
            findViewById<FrameLayout>(R.id.flBannerView)
        )
        binding.apply {

            val layoutManager = GridLayoutManager(mActivity, 1)
            rcvRingtones.adapter = mRingtoneAdapter
            rcvRingtones.layoutManager = layoutManager
            rcvRingtones.addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    rcvRingtones.resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(), true
                )
            )
            rcvRingtones.addOnScrollListener(object :
                PaginationScrollListener(layoutManager) {
                override fun loadMoreItems() {
                    isLoadingWallpapers = true
                    // The page number goes up even when the preference limit blocks the request.
                    // In that case no emission follows to reset isLoadingWallpapers, so the
                    // listener keeps seeing a load in progress.
                    currentPage++
                    // Only request pages up to the count stored in preferences
                    if (currentPage <= getContactPreference(mActivity).getInt("sp_wallpaper_pages", 7)) {
                        Log.d(TAG, "bindMethod: $currentPage")
                        viewModel.getRingtone(currentPage)
                    }
                }

                override fun isLastPage(): Boolean {
                    return isNextPage == 0
                }

                override fun isLoading(): Boolean {
                    return isLoadingWallpapers
                }
                override fun getTotalPageCount(): Int {
                    // This is fixed at 15 and does not depend on the preference limit used in
                    // loadMoreItems.
                    return  15
                }
            })
        }
        viewModel.getRingtone(currentPage)
    }

    override fun bindObserver() {
        super.bindObserver()

        // Each emission, including a null list, is passed to the adapter and ends the loading
        // state.
        viewModel.stateOfRingtone.observe(this) {
            isLoadingWallpapers = false
            Log.d(TAG, "bindObserver: ${it?.ringtone?.size}")
            mRingtoneAdapter.setRingtone(it?.ringtone)
        }

    }

    override fun onResume() {
        super.onResume()
        // Ads load only while a network connection exists.
        if (BaseActivity.isNetworkConnected(this)) {
            bannerAdGroup!!.loadAds(this)
        }
    }
}
