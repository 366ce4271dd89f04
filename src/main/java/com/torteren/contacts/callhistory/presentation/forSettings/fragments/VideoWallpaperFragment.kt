/*
 * Shows downloadable video wallpapers in a three-column grid and opens CallScreenPreviewActivity
 * for the one the user picks. bindObjects builds the adapter with two callbacks: one downloads the
 * video, reloads the cached file list and then opens the preview, and the other opens the preview
 * straight away for an already cached file. bindMethod attaches the adapter and requests page
 * currentPage from WallpaperViewModel. bindObserver pushes each result into the adapter.
 * mWallpaperAdapter is lateinit, so bindObjects has to run before bindMethod or the observer touch
 * it.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.PhotoWallpaperFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.dialog.DialogProgress
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallScreenPreviewActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.VideoWallpaperAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.downloadVideo
import com.torteren.contacts.callhistory.presentation.util.getAllFileNamesFromCache
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.WallpaperViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint(BaseFragment::class)
class VideoWallpaperFragment :
    Hilt_VideoWallpaperFragment<PhotoWallpaperFragmentBinding>() {

    override fun setViewBinding(): PhotoWallpaperFragmentBinding {
        return PhotoWallpaperFragmentBinding.inflate(layoutInflater)
    }

    private lateinit var mWallpaperAdapter: VideoWallpaperAdapter
    private val viewModel: WallpaperViewModel by viewModels()
    /**
     * isLoadingWallpapers is cleared whenever a result arrives; isNextPage holds the server's
     * haveNextPage flag, or 0 when the result is null.
     */
    private var isLoadingWallpapers = false
    private var currentPage = 1
    private var isNextPage = 1

    private lateinit var mDialogProgress:DialogProgress
    override fun bindObjects() {
        mDialogProgress= DialogProgress(mActivity)

        // These are the names of files already saved under the "selectedWallpaperVideo" cache
        // folder, so the adapter can tell downloaded videos from remote ones.
        val imageUrls = getAllFileNamesFromCache(mActivity,"selectedWallpaperVideo")
        Log.i(TAG, "bindObjects: ${imageUrls}")
        mWallpaperAdapter = VideoWallpaperAdapter(mActivity, imageUrls,{selectedWallpaper->
            mDialogProgress.show()
            // The video URL is passed as both source and name, and `!!` throws if it is null.
            // After completion the adapter is given the fresh cache list so the new file counts as
            // downloaded. The callback value `it` is cast to Serializable and sent with the
            // "isVideo" type flags.
            downloadVideo(mActivity,selectedWallpaper.video!!,selectedWallpaper.video, complete = {
                val newImages = getAllFileNamesFromCache(mActivity, "selectedWallpaperVideo")
                mWallpaperAdapter.setPath(newImages)

                mDialogProgress.dismiss()
                val bundle = Bundle()
                bundle.putSerializable("selectedWallpaperVideo", it as Serializable)
                bundle.putSerializable("selectedType", "isVideo")
                bundle.putSerializable("selectedWallpaperIsVideo", true)
                val intent = Intent(mActivity, CallScreenPreviewActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            })
        },{
            // Handles a cached video: there is no download step, and the preview gets the same
            // extras as the download path.
            Log.i(TAG, "OFFLINE: $it")
            mDialogProgress.dismiss()
            val bundle = Bundle()
            bundle.putSerializable("selectedWallpaperVideo", it as Serializable)
            bundle.putSerializable("selectedType", "isVideo")
            bundle.putSerializable("selectedWallpaperIsVideo", true)
            val intent = Intent(mActivity, CallScreenPreviewActivity::class.java)
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
        })
    }

    override fun bindMethod() {
        setSelectedOption()
        // Only logs whether the current page equals the stored page count, which defaults to 7;
        // nothing branches on it.
        Log.d(TAG, "bindMethod: ${(currentPage == mActivity.getContactPreference().getInt("sp_wallpaper_pages",7))}")
        viewModel.getVideoWallpaper(currentPage)
        binding.apply {
            // The wallpaper option row is hidden on this screen, although setSelectedOption still
            // updates its icons and preference.
            layoutSelectionOption.gone()
        }
        binding.rcvWallpaper.apply {
            adapter=mWallpaperAdapter
            // Three equal columns; the spacing is 10sdp converted to pixels and truncated to an
            // Int.
            val layoutManager = GridLayoutManager(mActivity, 3)
            this.layoutManager = layoutManager
            addItemDecoration(AdaptiveSpacingItemDecoration(
                resources.getDimension(R.dimen._10sdp).toInt(), true))
        }
    }

    override fun bindListener() {

    }

    override fun bindObserver() {
        super.bindObserver()
        viewModel.stateOfVideoWallpaper.observe(this){
            isLoadingWallpapers = false
            isNextPage = it?.haveNextPage ?: 0
            Log.d(TAG, "bindObserver: ${it?.videoWallpaper?.size}")
            // A null result passes null to setWallpaper.
            mWallpaperAdapter.setWallpaper(it?.videoWallpaper)
        }
        viewModel.stateOfGetWallpaperError.observe(this){
            Log.e(TAG, "bindObserver: $it", )
        }
    }

    private fun setSelectedOption() {
        binding.apply {
            // A missing preference falls back to "sp_wallpaper_default". Any unknown value matches
            // no branch, leaving the icons and preference untouched.
            when (mActivity.getContactPreference().getString("sp_wallpaper_option",
                "sp_wallpaper_default")) {
                "sp_wallpaper_default" -> resetOptionSelection(ivDefaultSelected,
                    "sp_wallpaper_default")

                "sp_wallpaper_system" -> resetOptionSelection(ivSystemSelected, "sp_wallpaper_system")

                "sp_wallpaper_gallery" -> resetOptionSelection(ivGallerySelected,
                    "sp_wallpaper_gallery")
            }
        }
    }

    /**
     * Hides all three check icons, then shows the chosen one, so exactly one stays visible.
     */
    private fun resetOptionSelection(selected: ImageView, selectedOption: String) {
        binding.apply {
            ivDefaultSelected.gone()
            ivSystemSelected.gone()
            ivGallerySelected.gone()
            selected.visible()
            val editor = mActivity.getContactPreference().edit()
            editor.putString("sp_wallpaper_option", selectedOption)
            // commit writes synchronously on the calling thread, so the value is stored before
            // this returns.
            editor.commit()
        }
    }
}
