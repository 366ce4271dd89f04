package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.concurrent.thread

inline fun <reified T : Activity> Context.launchActivity(noinline extras: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(extras))
}

/**
 * The names of the files in cacheDir/folder; empty when the folder does not exist.
 */
fun getAllFileNamesFromCache(context: Context, folder: String): List<String> =
    File(context.cacheDir, folder).listFiles()?.map { it.name } ?: emptyList()

fun Context.getFilePathFromCache(folder: String, name: String): String =
    File(File(cacheDir, folder), name).absolutePath

@JvmName("filePathFromCache")
fun getFilePathFromCache(context: Context, folder: String, name: String): String =
    context.getFilePathFromCache(folder, name)

/**
 * Downloads the video on a worker thread into cache/selectedWallpaperVideo, named after the URL,
 * and hands its path to complete on the main thread. A failure is only logged.
 */
fun downloadVideo(context: Context, url: String, name: String, complete: (String) -> Unit) {
    thread {
        try {
            val folder = File(context.cacheDir, FOLDER_WALLPAPER_VIDEO_CACHE)
            folder.mkdirs()
            val file = File(folder, name.getFileNameFromUrl())
            URL(url).openStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            Handler(Looper.getMainLooper()).post { complete(file.absolutePath) }
        } catch (e: Exception) {
            Log.e("TAG_VIDEO_WALLPAPER", "downloadVideo: ${e.message}")
        }
    }
}

/**
 * Saves the bitmap as cache/selectedWallpaper/<name>.jpg (a ".jpg" in name is not doubled) and
 * stores the name without ".jpg" as wallpaperName.
 */
fun saveImageToCache(context: Context, bitmap: Bitmap, name: String) {
    val wallpaperName = name.removeSuffix(".jpg")
    val folder = File(context.cacheDir, FOLDER_WALLPAPER_CACHE)
    folder.mkdirs()
    FileOutputStream(File(folder, "$wallpaperName.jpg")).use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    getContactPreference(context).edit().putString(WALLPAPER_NAME, wallpaperName).commit()
}

/**
 * The file cache/selectedWallpaper/name, or null when it is not there.
 */
fun getCacheImage(context: Context, name: String): File? =
    File(File(context.cacheDir, FOLDER_WALLPAPER_CACHE), name).takeIf { it.exists() }

/**
 * The system wallpaper, or null when the device gives none or reading it is refused.
 */
fun getSystemWallpaperBitmap(context: Context): Bitmap? =
    try {
        WallpaperManager.getInstance(context).drawable?.toBitmap()
    } catch (e: Exception) {
        null
    }

fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun View.setMarginTop(margin: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin }
}

/**
 * Draws the screen under transparent status and navigation bars.
 */
fun Activity.showCustomUI() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/**
 * Asks for the next page when the last item comes into view, unless a page is loading or the
 * last page was reached.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val first = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage() && first >= 0 &&
            layoutManager.childCount + first >= layoutManager.itemCount
        ) {
            loadMoreItems()
        }
    }

    abstract fun loadMoreItems()
    abstract fun getTotalPageCount(): Int
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
