/*
 * Previews the incoming-call screen with a chosen background (remote image, gallery image, system
 * wallpaper, built-in default drawable or looping video) or a chosen call-button style, and saves
 * the choice to the contact preferences when confirmed. bindMethod reads the intent extras into
 * selectedType and the matching field, then renders the preview. The done button then works on a
 * worker thread: it writes selectedType, caches the image and finishes. On failure it restores the
 * previous type. The blur switch re-renders through the manageBlur helpers and stores
 * isBlurEnabled at once, apart from the done button.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forImageWallpapweNew.DataWallpaperNew
import com.torteren.contacts.callhistory.databinding.ActivityCallScreenPreviewBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.getButtonStyle
import com.torteren.contacts.callhistory.presentation.util.getCacheImage
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getFileNameFromUrl
import com.torteren.contacts.callhistory.presentation.util.getFilePathFromCache
import com.torteren.contacts.callhistory.presentation.util.getStatusBarHeight
import com.torteren.contacts.callhistory.presentation.util.getSystemWallpaperBitmap
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.saveImageToCache
import com.torteren.contacts.callhistory.presentation.util.setMarginTop
import com.torteren.contacts.callhistory.presentation.util.showCustomUI
import com.torteren.contacts.callhistory.presentation.util.visible
import jp.wasabeef.glide.transformations.BlurTransformation

class CallScreenPreviewActivity :
    BaseActivity<ActivityCallScreenPreviewBinding>() {
    private var selectedWallpaperVideo: String? = null
    private var selectedWallpaper: DataWallpaperNew? = null
    private var selectedWallpaperIsVideo: Boolean = false
    /**
     * Drives both the done handler and the blur switch. Set from the "selectedType" extra, and
     * changed to "isDefault" when no system wallpaper can be read. Keeps "isDefault" when the
     * intent has no extras.
     */
    private var selectedType = "isDefault"
    /**
     * String form of the gallery image URI from the "galleryImage" extra. It is parsed with
     * Uri.parse for the preview and loaded as a string on save.
     */
    private var selectedImage = ""
    /**
     * Style name from the "selectedCallButtons" extra. It is only set and saved for the
     * "iaCallButton" type.
     */
    private var selectedCallButtons = ""
    private var pathToCopyIntoWallpaperCache: String = ""
    override fun setViewBinding(): ActivityCallScreenPreviewBinding {
        return ActivityCallScreenPreviewBinding.inflate(layoutInflater)
    }

    /**
     * The title bar's top margin is set to the status bar height so the bar starts below it.
     */
    override fun bindObjects() {
        showCustomUI()
        binding.titleBar.setMarginTop(getStatusBarHeight())
    }

    override fun bindListener() {
        binding.ivDone.setOnClickListener {
            try {
                // Runs off the main thread because Glide's submit().get() blocks
                Thread {
                    // Read before anything is written, so onWallpaperSaveFailed can put the stored
                    // type back if caching the image fails.
                    val previousType = getContactPreference(this).getString("selectedType", "isDefault")
                    // A call-button choice changes only selectedButtonStyle. Skipping this write
                    // keeps the stored wallpaper type, so the wallpaper shown behind the buttons
                    // stays as it was.
                    if (selectedType != "iaCallButton") {
                        // commit() writes synchronously, which is fine on this worker thread. The
                        // type is stored before the image is cached, which is why the failure
                        // paths restore it.
                        getContactPreference(this).edit().putString("selectedType", selectedType).commit()
                    }
                    // A type that matches no branch does nothing here, so the activity stays open.
                    when (selectedType) {
                        "isImage" -> {
                            try {
                                // If loading or saving throws, the previous type is restored,
                                // a message is shown and the preview stays open.
                                Glide.with(mActivity)
                                    .asBitmap()
                                    .load(selectedWallpaper?.url)
                                    .submit().get().let {
                                        // The cache file name is taken from the wallpaper URL
                                        // through getFileNameFromUrl. If there is no wallpaper or
                                        // URL, it falls back to "selectedWallpaper.jpg".
                                        saveImageToCache(
                                            this,
                                            it,
                                            selectedWallpaper?.url?.let { it1 ->
                                                getFileNameFromUrl(
                                                    it1
                                                )
                                            } ?: "selectedWallpaper.jpg")

                                        // Reached only after the bitmap has loaded and been saved.
                                        finish()
                                    }
                            } catch (e: Exception) {
                                onWallpaperSaveFailed(previousType)
                            }

                        }
                        "isGallery" -> {
                            try {
                                Glide.with(mActivity)
                                    .asBitmap()
                                    .load(selectedImage)
                                    .submit().get().let {
                                        // selectedWallpaper is only set in the "isImage" branch of
                                        // bindMethod, so here the name is always the fallback
                                        // "selectedWallpaper.jpg".
                                        saveImageToCache(this, it, selectedWallpaper?.url ?: "selectedWallpaper.jpg")
                                        finish()
                                    }
                            } catch (e: Exception) {
                                onWallpaperSaveFailed(previousType)
                            }

                        }
                        "isDefault" -> {

                            // Nothing to cache: the built-in drawable is used, and the type was
                            // already stored above.
                            finish()
                        }
                        "isSystem" -> {
                            try {
                                // The call screens draw no system type: the wallpaper is cached
                                // and saved as a gallery image, which they draw from the cache.
                                saveImageToCache(this, getSystemWallpaperBitmap(this)!!, "selectedWallpaper.jpg")
                                // Replaces the "isSystem" value written a moment earlier, before
                                // finishing.
                                getContactPreference(this).edit().putString("selectedType", "isGallery").commit()
                                finish()
                            } catch (e: Exception) {
                                onWallpaperSaveFailed(previousType)
                            }
                        }
                        "isVideo" -> {
                            // The type "isVideo" was stored above. manageWallpaper reads this
                            // "videoPath" key when it draws a video background.
                            getContactPreference(this)
                                .edit().putString("videoPath", selectedWallpaperVideo as String)
                                .commit()
                            finish()
                        }
                        "iaCallButton" -> {
                            // Only the button style is saved. The wallpaper keys are left as they
                            // are.
                            getContactPreference(this)
                                .edit().putString("selectedButtonStyle", selectedCallButtons)
                                .commit()
                            finish()

                        }
                    }
                }.start()

            } catch (e: Exception) {
            }
        }
        // Leaves without saving the wallpaper or button choice. A blur toggle has already been
        // stored by the switch listener.
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Only image, gallery and default previews are redrawn. For system, video or call-button
        // previews only the preference changes.
        binding.blureSwitch.setOnCheckedChangeListener { _, isChecked ->
            when (selectedType) {
                "isImage" -> {
                    manageBlur(isChecked)
                }
                "isGallery" -> {
                    manageBlurGallery(isChecked, Uri.parse(selectedImage))
                }
                "isDefault" -> {
                    manageBlurDefault(isChecked)
                }

            }
            // Stored right away, so the toggle sticks even if the user then presses back instead
            // of done.
            getContactPreference(this)
                .edit().putBoolean("isBlurEnabled", isChecked).commit()
        }
    }

    /**
     * Logs the screen event, shows the stored button style, then sets up the preview for the type
     * passed in the extras.
     */
    override fun bindMethod() {
        ContactApp.logAppEvent("call_scr_preview")

        val editor1 = getContactPreference(this)
        // Shows the saved style as a baseline. The "iaCallButton" branch below replaces it with
        // the style being previewed.
        showCallButtonUi(editor1.getString("selectedButtonStyle", "style0")!!)
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            selectedWallpaperIsVideo = bundle.getBoolean("selectedWallpaperIsVideo", false)
            selectedType = bundle.getString("selectedType").toString()
            when (bundle.getString("selectedType")) {
                "isImage" -> {
                    // On API 33 and above the typed getSerializable is used. Below that, the as?
                    // cast gives null for a missing or wrong-type value, and manageBlur then loads
                    // a null URL.
                    selectedWallpaper =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(
                                "selectedWallpaper",
                                DataWallpaperNew::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION") bundle.getSerializable("selectedWallpaper") as? DataWallpaperNew
                        }
                    // The preview is drawn with the stored blur state. Setting isChecked to true
                    // on the next line also fires the switch listener, which redraws and commits
                    // the same value again.
                    getContactPreference(this).getBoolean("isBlurEnabled", false)
                        .let {
                            manageBlur(it)
                        }
                    binding.blureSwitch.isChecked = getContactPreference(this).getBoolean("isBlurEnabled", false)
                    binding.blureSwitch.visible()
                    binding.ivSelectedWallpaper.visible()
                    binding.ivSelectedWallpaperVideo.gone()
                }
                "isGallery" -> {
                    // toString() turns a missing extra into the text "null", which is then parsed
                    // as a URI.
                    selectedImage = bundle.getString("galleryImage").toString()
                    getContactPreference(this).getBoolean("isBlurEnabled", false)
                        .let {
                            manageBlurGallery(it, Uri.parse(selectedImage))
                        }
                    binding.blureSwitch.isChecked = getContactPreference(this).getBoolean("isBlurEnabled", false)
                    binding.blureSwitch.visible()
                    binding.ivSelectedWallpaper.visible()
                    binding.ivSelectedWallpaperVideo.gone()
                }
                "isSystem" -> {
                    // A null bitmap means no system wallpaper could be read. The else branch then
                    // falls back to the default preview.
                    val wallpaperDrawable =
                        getSystemWallpaperBitmap(this@CallScreenPreviewActivity)
                    if (wallpaperDrawable != null) {
                        val editor = getContactPreference(this)
                        val isBlur: Boolean = editor.getBoolean("isBlurEnabled", false)
                        manageBlurSystem(isBlur, wallpaperDrawable)
                        binding.blureSwitch.isChecked = getContactPreference(this).getBoolean("isBlurEnabled", false)
                        binding.blureSwitch.visible()
                        binding.ivSelectedWallpaper.visible()
                        binding.ivSelectedWallpaperVideo.gone()
                    } else {
                        Toast.makeText(mActivity, getString(R.string.not_supported_in_your_device), Toast.LENGTH_SHORT).show()
                        // Falling back changes what done will save: the type stored will be
                        // "isDefault", not "isSystem".
                        selectedType = "isDefault"
                        getContactPreference(this@CallScreenPreviewActivity).getBoolean("isBlurEnabled", false).let {
                            manageBlurDefault(it)
                        }
                        binding.blureSwitch.isChecked = getContactPreference(this).getBoolean("isBlurEnabled", false)
                        binding.blureSwitch.visible()
                        binding.ivSelectedWallpaper.visible()
                        binding.ivSelectedWallpaperVideo.gone()
                    }
                }
                "isDefault" -> {
                    getContactPreference(this@CallScreenPreviewActivity).getBoolean("isBlurEnabled", false).let {
                        manageBlurDefault(it)
                    }
                    binding.blureSwitch.isChecked = getContactPreference(this).getBoolean("isBlurEnabled", false)
                    binding.blureSwitch.visible()
                    binding.ivSelectedWallpaper.visible()
                    binding.ivSelectedWallpaperVideo.gone()
                }
                "isVideo" -> {

                    // Video backgrounds cannot be blurred, so the switch is hidden and the
                    // VideoView is shown in place of the image.
                    binding.blureSwitch.gone()
                    binding.ivSelectedWallpaper.gone()
                    binding.ivSelectedWallpaperVideo.visible()
                    selectedWallpaperVideo = bundle.getString("selectedWallpaperVideo")
                    binding.ivSelectedWallpaperVideo.setVideoPath(selectedWallpaperVideo)
                    pathToCopyIntoWallpaperCache = selectedWallpaperVideo.toString()
                    // Playback starts only once the video is prepared, and looping is turned on
                    // there.
                    binding.ivSelectedWallpaperVideo.setOnPreparedListener { it ->
                        binding.ivSelectedWallpaperVideo.start()
                        it.isLooping = true
                    }
                }
                "iaCallButton" -> {
                    // Previews the new style over the wallpaper already saved, drawn from the
                    // preferences by manageWallpaper.
                    selectedCallButtons = bundle.getString("selectedCallButtons").toString()
                    showCallButtonUi(selectedCallButtons)
                    manageWallpaper()
                }
            }
        }
    }

    /**
     * Called from the done handler's worker thread. It puts back the type read before saving, and
     * posts the Toast to the UI thread.
     */
    private fun onWallpaperSaveFailed(previousType: String?) {
        getContactPreference(this).edit().putString("selectedType", previousType).commit()
        runOnUiThread {
            Toast.makeText(mActivity, "Could not save the wallpaper", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * "style0" shows the single built-in answer view. Any other style shows the custom layout,
     * with images loaded from the cache folder "selectedCallButtonsStyles/<style>".
     */
    private fun showCallButtonUi(selectedButton: String) {
        when (selectedButton) {
            "style0" -> {
                binding.ivAnswerCall.visible()
                binding.layoutCustomButtons.gone()
            }
            else -> {
                binding.ivAnswerCall.gone()
                binding.layoutCustomButtons.visible()
                val list = getButtonStyle(selectedButton)
                // Example: for style "style3" with "incoming_answer.webp" in its list, the lookup
                // is getFilePathFromCache(this, "selectedCallButtonsStyles/style3",
                // "incoming_answer.webp"). The indexed element is the same name that was tested.
                // If the name is not listed, the path is "" and Glide is given that empty path.
                val path2 =
                    if (list.contains("incoming_answer.webp")) getFilePathFromCache(
                        this,
                        "selectedCallButtonsStyles/" + selectedButton,
                        list[list.indexOf("incoming_answer.webp")]
                    ) else ""
                val path4 =
                    if (list.contains("incoming_decline.webp")) getFilePathFromCache(
                        this,
                        "selectedCallButtonsStyles/" + selectedButton,
                        list[list.indexOf("incoming_decline.webp")]
                    ) else ""

                val path1 =
                    if (list.contains("decline.webp")) getFilePathFromCache(
                        this,
                        "selectedCallButtonsStyles/" + selectedButton,
                        list[list.indexOf("decline.webp")]
                    ) else ""

                Glide.with(mActivity).load(path2).into(binding.ivAnswer)
                Glide.with(mActivity).load(path4).into(binding.ivDecline)

                Log.d(TAG, "showCallButtonUi: ${getButtonStyle(selectedButton)}")
            }
        }

    }

    /**
     * Redraws the preview from the saved preferences, not from the extras. It is used when only
     * the call buttons are being previewed.
     */
    private fun manageWallpaper() {
        val editor = getContactPreference(this)
        // The !! cannot fail here, because getString is given a non-null default.
        when (editor.getString("selectedType", "isDefault")!!) {
            "isImage" -> {
                binding.ivSelectedWallpaper.visible()
                binding.ivSelectedWallpaperVideo.gone()
                if (getContactPreference(this).getBoolean("isBlurEnabled", false)) {
                    // Both image and gallery read the cached file "<wallpaperName>.jpg". The !!
                    // throws if getCacheImage returns null. BlurTransformation(25, 3) blurs with
                    // radius 25 after downsampling by 3, the same setting every blur in this class
                    // uses.
                    Glide.with(mActivity)
                        .load(getCacheImage(this , "${getContactPreference(this).getString("wallpaperName","")!!}.jpg")!!)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                        .into(binding.ivSelectedWallpaper)
                } else {
                    Glide.with(mActivity).load(getCacheImage(this , "${getContactPreference(this).getString("wallpaperName","")!!}.jpg")!!).into(binding.ivSelectedWallpaper)
                }
            }
            "isGallery" -> {
                binding.ivSelectedWallpaper.visible()
                binding.ivSelectedWallpaperVideo.gone()
                if (getContactPreference(this).getBoolean("isBlurEnabled", false)) {
                    Glide.with(mActivity)
                        .load(getCacheImage(this , "${getContactPreference(this).getString("wallpaperName","")!!}.jpg")!!)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                        .into(binding.ivSelectedWallpaper)
                } else {
                    Glide.with(mActivity).load(getCacheImage(this , "${getContactPreference(this).getString("wallpaperName","")!!}.jpg")!!)
                        .into(binding.ivSelectedWallpaper)
                }

            }
            "isDefault" -> {
                binding.ivSelectedWallpaper.visible()
                binding.ivSelectedWallpaperVideo.gone()

                if (getContactPreference(this).getBoolean("isBlurEnabled", false)) {
                    Glide.with(mActivity)
                        .load(R.drawable.ic_call_bg_default)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                        .into(binding.ivSelectedWallpaper)
                } else {
                    Glide.with(mActivity).load(R.drawable.ic_call_bg_default)
                        .into(binding.ivSelectedWallpaper)
                }

            }
            else -> {

                // Any other stored type, "isVideo" included, is drawn as a looping video from
                // "videoPath". An empty path is used if that key is missing.
                binding.ivSelectedWallpaper.gone()
                binding.ivSelectedWallpaperVideo.visible()

                binding.ivSelectedWallpaperVideo.setVideoPath(
                    getContactPreference(this).getString("videoPath", "")!!
                )

                binding.ivSelectedWallpaperVideo.setOnPreparedListener { mp: MediaPlayer ->
                    binding.ivSelectedWallpaperVideo.start()
                    mp.isLooping = true
                }
            }
        }
    }

    /**
     * Loads the remote wallpaper URL, blurred or plain.
     */
    private fun manageBlur(it: Boolean) {
        if (it) {
            Glide.with(mActivity).load(selectedWallpaper?.url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(binding.ivSelectedWallpaper)
        } else {
            Glide.with(mActivity).load(selectedWallpaper?.url)
                .into(binding.ivSelectedWallpaper)
        }
    }

    /**
     * Loads the system wallpaper bitmap already read by bindMethod, so it is not fetched again.
     */
    private fun manageBlurSystem(it: Boolean, bmp: Bitmap) {
        if (it) {
            Glide.with(mActivity).load(bmp)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(binding.ivSelectedWallpaper)
        } else {
            Glide.with(mActivity).load(bmp)
                .into(binding.ivSelectedWallpaper)
        }
    }

    /**
     * Uses the built-in default background drawable, the same one manageWallpaper uses for
     * "isDefault".
     */
    private fun manageBlurDefault(it: Boolean) {
        if (it) {
            Glide.with(mActivity).load(R.drawable.ic_call_bg_default)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(binding.ivSelectedWallpaper)
        } else {
            Glide.with(mActivity).load(R.drawable.ic_call_bg_default)
                .into(binding.ivSelectedWallpaper)
        }
    }

    /**
     * Loads the gallery image URI, the same one that is cached as a bitmap when the user presses
     * done.
     */
    private fun manageBlurGallery(it: Boolean, uri: Uri) {
        if (it) {
            Glide.with(mActivity).load(uri)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(binding.ivSelectedWallpaper)
        } else {
            Glide.with(mActivity).load(uri)
                .into(binding.ivSelectedWallpaper)
        }
    }
}
