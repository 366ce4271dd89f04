/*
 * Downloads a ZIP archive over HTTP into a per-style folder under the app cache, unpacks it in
 * place and deletes the archive, then lets callers list the style folders and the files inside
 * one. The download and extract steps share the cache path "selectedCallButtonsStyles/<folder>",
 * which the two listing functions read back later.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.util.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * Runs the request with a blocking execute(), so the calling thread waits for the whole download
 * and extraction; a non-2xx response throws IOException before anything is written.
 */
fun Activity.downloadAndExtractZip(url: String, folder: String) {
    val client = OkHttpClient()

    val request = Request.Builder().url(url).build()

    client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("Unexpected code $response")
        }

        // mkdir creates only one level, so the parent folder must exist before the per-style
        // folder on the next step can be made.
        val downloadFolder = File(cacheDir, "selectedCallButtonsStyles")
        if (!downloadFolder.exists()) {
            downloadFolder.mkdir()
        }

        val buttonFolder = File(cacheDir, "selectedCallButtonsStyles/$folder")
        if (!buttonFolder.exists()) {
            buttonFolder.mkdir()
        }

        // Makes sure the saved file name ends up with ".zip"; a name that already contains ".zip"
        // anywhere is kept as it is.
        val fileName =
            if (getFileNameFromUrl(url).contains(".zip")) getFileNameFromUrl(url) else getFileNameFromUrl(
                url
            ) + ".zip"

        val downloadedFile = File(buttonFolder, fileName)
        Log.d("TAG_BUTTONS_ZIP", "downloadAndExtractZip: $buttonFolder")
        Log.d("TAG_BUTTONS_ZIP", "downloadAndExtractZip: $downloadedFile")
        Log.d("TAG_BUTTONS_ZIP", "downloadAndExtractZip: $fileName")

        // Save the downloaded file
        val sink: BufferedSink = downloadedFile.sink().buffer()
        // With a null body nothing is written or extracted; otherwise the sink is closed before
        // extraction so the whole archive is on disk when it is read back.
        response.body()?.let {
            sink.writeAll(it.source())
            sink.close()

            // Extract the ZIP file
            extractZipFile(downloadedFile, buttonFolder)
        }
    }
}

/**
 * Streams each entry of zipFile into targetDir, creating folders as needed, then deletes zipFile;
 * an exception while reading leaves the archive in place because the delete is never reached.
 */
fun extractZipFile(zipFile: File, targetDir: File) {
    // Open the ZIP file
    val targetPath = targetDir.canonicalPath + File.separator
    ZipInputStream(BufferedInputStream(FileInputStream(zipFile), 8 * 1024)).use { zipInputStream ->
        var zipEntry: ZipEntry? = zipInputStream.nextEntry

        // Iterate through each entry in the ZIP file
        while (zipEntry != null) {
            val newFile = File(targetDir, zipEntry.name)
            // Compares canonical paths so that an entry name containing ".." or an absolute path
            // resolving outside targetDir is logged and skipped; the trailing separator on
            // targetPath stops a sibling such as "stylesX" from matching "styles".
            if (!newFile.canonicalPath.startsWith(targetPath)) {
                Log.d("TAG_BUTTONS_ZIP", "extractZipFile: skipped entry ${zipEntry.name}")
            } else if (zipEntry.isDirectory) {
                newFile.mkdirs()
            } else {
                newFile.parentFile?.mkdirs()  // Ensure the parent directories exist
                // copyTo reads only up to the end of the current entry, so the next nextEntry call
                // continues with the following file.
                FileOutputStream(newFile).use { fileOutputStream ->
                    zipInputStream.copyTo(fileOutputStream)
                    Log.d("TAG_BUTTONS_ZIP", "extractZipFile: ${newFile.absolutePath}")
                }
            }
            zipEntry = zipInputStream.nextEntry
        }
    }
    zipFile.delete()
}

/**
 * Returns the names of the style folders downloaded so far; it is empty when the cache folder does
 * not exist, because listFiles then returns null, or when any exception is thrown.
 */
fun Activity.getFolderList(): List<String> {
    val list = ArrayList<String>()
    try {
        val folder = File(cacheDir, "selectedCallButtonsStyles")
        folder.listFiles()?.forEach { list.add(it.name) }
    } catch (_: Exception) {
    }
    return list
}

/**
 * Returns the file names inside one style folder, so for id "3" it lists
 * cacheDir/selectedCallButtonsStyles/3; it is empty if that folder is missing.
 */
fun Activity.getButtonStyle(id: String): List<String> {
    val list = ArrayList<String>()
    try {
        val folder = File(cacheDir, "selectedCallButtonsStyles/$id")
        folder.listFiles()?.forEach { list.add(it.name) }
    } catch (_: Exception) {
    }
    return list
}
