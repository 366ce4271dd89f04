/*
 * Shows a settings screen where the user picks a caller-screen wallpaper from four sources: the
 * app default, the system wallpaper, a gallery image, or a paged grid of wallpapers. Each choice
 * opens CallScreenPreviewActivity with a "selectedType" extra naming the source, plus the
 * wallpaper value or image URI where there is one. The grid fills page by page: bindMethod
 * requests page 1 from WallpaperViewModel and a scroll listener asks for later pages. bindObserver
 * hands each result to the adapter and clears the loading flag, and the listener and observer
 * share currentPage and isLoadingWallpapers. The adapter and picker launcher are lateinit, so
 * bindObjects has to run before bindListener, bindMethod, bindObserver or onResume touch them.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.PhotoWallpaperFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallScreenPreviewActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.WallpaperAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.PaginationScrollListener
import com.torteren.contacts.callhistory.presentation.util.getAllFileNamesFromCache
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.launchActivity
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.WallpaperViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PhotoWallpaperFragment : Hilt_PhotoWallpaperFragment<PhotoWallpaperFragmentBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment does.
     */
    private val viewModel: WallpaperViewModel by viewModels()
    private lateinit var mWallpaperAdapter: WallpaperAdapter
    private lateinit var selectImageLauncher: ActivityResultLauncher<Intent>
    /**
     * One-based number of the last page requested; only loadMoreItems increases it.
     */
    var currentPage = 1
    /**
     * Set when another page is requested and cleared when the success observer fires; the scroll
     * listener reads it through isLoading so it does not ask for a page while one is pending.
     */
    var isLoadingWallpapers = false

    override fun setViewBinding(): PhotoWallpaperFragmentBinding {
        return PhotoWallpaperFragmentBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The names returned for the "selectedWallpaper" key are the adapter's starting data.
        val allFileNamesFromCache =
            getAllFileNamesFromCache(mActivity as Activity, "selectedWallpaper")
        Log.i(TAG, "bindObjects: $allFileNamesFromCache")
        // Tapping a grid item opens the preview with the tapped value and type "isImage".
        mWallpaperAdapter = WallpaperAdapter(
            mActivity as Context,
            allFileNamesFromCache
        ) { selectedWallpaper ->
            (mActivity as Context).launchActivity<CallScreenPreviewActivity> {
                putExtra("selectedWallpaper", selectedWallpaper)
                putExtra("selectedType", "isImage")
            }
        }
        // Registration has to happen before the fragment is started, which is why it is done here
        // rather than in the gallery click handler.
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked image's URI is passed to the preview as a string; any result other
                // than RESULT_OK, such as a cancelled pick, opens nothing.
                val selectedImage = result.data?.data
                (mActivity as Context).launchActivity<CallScreenPreviewActivity> {
                    putExtra("galleryImage", selectedImage.toString())
                    putExtra("selectedType", "isGallery")
                }
            }
        }
    }

    override fun bindListener() {
        binding.apply {
            layoutAppDefault.setOnClickListener {
                ContactApp.logAppEvent("wallpaper_scr_tap_app_default")
                (mActivity as Context).launchActivity<CallScreenPreviewActivity> {
                    putExtra("selectedType", "isDefault")
                }
                // Each option opens the preview first, then passes its indicator view and option
                // key to resetOptionSelection.
                resetOptionSelection(ivDefaultSelected, "sp_wallpaper_default")
            }
            layoutSystem.setOnClickListener {
                ContactApp.logAppEvent("wallpaper_scr_tap_system_wallpaper")
                (mActivity as Context).launchActivity<CallScreenPreviewActivity> {
                    putExtra("selectedType", "isSystem")
                }
                resetOptionSelection(ivSystemSelected, "sp_wallpaper_system")
            }
            layoutGallery.setOnClickListener {
                ContactApp.logAppEvent("wallpaper_scr_tap_gallery")
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                selectImageLauncher.launch(intent)
                resetOptionSelection(ivGallerySelected, "sp_wallpaper_gallery")
            }
        }
    }

    override fun bindMethod() {
        setSelectedOption()
        Log.d(TAG, "bindMethod: ${currentPage == getContactPreference(mActivity as Context).getInt("sp_wallpaper_pages", 7)}")
        // Only the first page is requested here; loadMoreItems requests later pages.
        viewModel.getWallpaper(currentPage)
        binding.apply {
            // Three columns per row.
            val gridManager = GridLayoutManager(mActivity as Context, 3)
            rcvWallpaper.apply {
                adapter = mWallpaperAdapter
                layoutManager = gridManager
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        resources.getDimension(R.dimen._10sdp).toInt(),
                        true
                    )
                )
                addOnScrollListener(object :
                    PaginationScrollListener(gridManager) {
                    // The total comes from the "sp_wallpaper_pages" preference, or 7 when unset;
                    // with 7, scrolling stops asking for more once currentPage equals 7.
                    override fun isLastPage(): Boolean {
                        return currentPage == getContactPreference(mActivity as Context).getInt("sp_wallpaper_pages", 7)
                    }

                    override fun isLoading(): Boolean {
                        return isLoadingWallpapers
                    }

                    // The loading flag is set before the page advances, so the listener stays
                    // quiet until the observer clears it. Example: from page 2 of 7, currentPage
                    // becomes 3 and page 3 is requested.
                    override fun loadMoreItems() {
                        isLoadingWallpapers = true
                        currentPage++
                        if (currentPage <= getContactPreference(mActivity as Context).getInt(
                                "sp_wallpaper_pages",
                                7
                            )
                        ) {
                            Log.d(TAG, "bindMethod: $currentPage")
                            viewModel.getWallpaper(currentPage)
                        }

                    }

                    override fun getTotalPageCount(): Int {
                        return getContactPreference(mActivity as Context).getInt("sp_wallpaper_pages", 7)
                    }
                })
            }

        }
    }


    override fun bindObserver() {
        super.bindObserver()
        // Each emitted result passes its wallpaper list, or null when the result is null, to the
        // adapter. It also clears the loading flag so the next page can be requested.
        viewModel.stateOfGetWallpaper.observe(this) {
            isLoadingWallpapers = false
            mWallpaperAdapter.apply {
                setWallpaper(it?.wallpaper)
            }
        }
        // Errors are only logged; the grid keeps whatever it already shows.
        viewModel.stateOfGetWallpaperError.observe(this) {
            Log.e(TAG, "bindObserver: $it")
        }
    }

    private fun setSelectedOption() {
        binding.apply {
            val contactPreference = getContactPreference(mActivity as Context)
            // The saved option defaults to "sp_wallpaper_default"; a value outside the three keys
            // matches no branch, so nothing is marked.
            when (contactPreference.getString(
                "sp_wallpaper_option",
                "sp_wallpaper_default"
            )) {
                "sp_wallpaper_default" -> resetOptionSelection(
                    ivDefaultSelected,
                    "sp_wallpaper_default"
                )

                "sp_wallpaper_system" -> resetOptionSelection(
                    ivSystemSelected,
                    "sp_wallpaper_system"
                )

                "sp_wallpaper_gallery" -> resetOptionSelection(
                    ivGallerySelected,
                    "sp_wallpaper_gallery"
                )
            }
        }
    }

    // Selection indicators are currently not updated.
    private fun resetOptionSelection(selectedView: ImageView, selectedOption: String) {
    }

    override fun onResume() {
        super.onResume()
        // Redraws the whole grid each time the screen returns, for example after the preview
        // closes.
        mWallpaperAdapter.notifyDataSetChanged()
    }


}
