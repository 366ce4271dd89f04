/*
 * Downloads an MP3 into the cache, opens it in a player through a content URI, and installs it as
 * the device's default ringtone. storeMp3FromUrlInCacheDir produces the cached path that
 * playMp3File and setRingtoneFromCache take, and getRingtoneUri turns such a path into a
 * FileProvider URI. Setting a ringtone copies the file twice: first into app-specific storage,
 * then into a new MediaStore audio entry.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.torteren.contacts.callhistory.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

fun Context.storeMp3FromUrlInCacheDir(fileUrl: String, fileName: String, callback: (path: String?) -> Unit) {
    // The callback runs on this worker thread, not the caller's, both on success and on failure.
    thread {
        try {
            val url = URL(fileUrl)
            val connection = url.openConnection()
            connection.connect()

            val inputStream = connection.getInputStream()
            // Files go to cacheDir/contactRingtone, and an existing file with the same name is
            // overwritten.
            val folder = File(this.cacheDir, "contactRingtone")
            if (!folder.exists()) {
                folder.mkdir()
            }
            // The extension is added only if ".mp3" appears nowhere in the name, so "song" becomes
            // "song.mp3" while "a.mp3" stays unchanged.
            val suffix = if (!fileName.contains(".mp3")) ".mp3" else ""
            val file = File(folder, "$fileName$suffix")

            FileOutputStream(file).use { output ->
                inputStream.use { input ->
                    input!!.copyTo(output)
                }
            }
            callback(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, from a malformed URL to a write error, is reported as a null path.
            callback(null)
        }
    }
}

fun Context.playMp3File(filePath: String) {
    Log.d("playMp3File", "playMp3File: ${this.getRingtoneUri(filePath)}")

    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(this@playMp3File.getRingtoneUri(filePath), "audio/mp3")
        // Lets the receiving player read the provider URI without needing its own storage access.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    this.startActivity(intent)
}

/**
 * Returns null when the path does not exist; otherwise the URI comes from the FileProvider
 * registered under the authority "<packageName>.provider".
 */
fun Context.getRingtoneUri(file: String): Uri? =
        if (File(file).exists())
                FileProvider.getUriForFile(
                        this,
                        "${this.packageName}.provider",
                        File(file)
                )
        else null

fun Context.setRingtoneFromCache(offlinePath: String, name: String) {
    // Without write-settings permission, this only opens the system grant screen and returns, so
    // the caller must call again once permission is given.
    if (!Settings.System.canWrite(this)) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            data = Uri.parse("package:" + this@setRingtoneFromCache.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        this.startActivity(intent)
        return
    }
    try {
        val offlineFile = File(offlinePath)
        if (!offlineFile.exists()) {
            Log.e("TAG_RINGTONE", "File does not exist.")
            return
        }

        // The cached file is first copied here under the given name, and that copy is then
        // streamed into the MediaStore entry.
        val ringtonesDir = this.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
        val ringtoneFile = File(ringtonesDir, name)
        copyFile(offlineFile, ringtoneFile)
        val resolver = this.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, name)
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            put(MediaStore.Audio.Media.IS_ALARM, false)
            put(MediaStore.Audio.Media.IS_MUSIC, false)
        }
        val ringtoneUri: Uri? =
                resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)
        // A failed insert ends quietly and leaves the copy in the ringtones folder.
        if (ringtoneUri == null) return

        resolver.openOutputStream(ringtoneUri)?.use { outputStream ->
            ringtoneFile.inputStream().use { inputStream -> inputStream.copyTo(outputStream) }
        }

        // Makes the new MediaStore entry the default phone ringtone, which relies on the
        // write-settings permission checked above.
        RingtoneManager.setActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_RINGTONE,
                ringtoneUri
        )
        Log.d("TAG_RINGTONE", "Ringtone set successfully")
        (this as Activity).runOnUiThread {
            Toast.makeText(
                            this,
                            this.getString(R.string.ringtone_set_successfully),
                            Toast.LENGTH_SHORT
                    )
                    .show()
        }
    } catch (e: Exception) {
        Log.e("TAG_RINGTONE", "Error setting ringtone: ${e.message}")
        e.printStackTrace()
    }
}

/**
 * Overwrites destFile with sourceFile's bytes and closes both streams even if the copy throws.
 */
@Throws(IOException::class)
private fun copyFile(sourceFile: File, destFile: File) {
    sourceFile.inputStream()
            .use { inputStream ->
                destFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
            }
}
