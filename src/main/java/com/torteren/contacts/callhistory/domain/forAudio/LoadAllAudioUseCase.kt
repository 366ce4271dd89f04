/*
 * Queries MediaStore for audio marked as music, sorted by display name. It returns the name and
 * file path of each track whose path lies under a Download folder. The list is empty when the
 * query yields no cursor.
 */
package com.torteren.contacts.callhistory.domain.forAudio

import android.content.Context
import android.provider.MediaStore
import com.torteren.contacts.callhistory.data.forAudio.DataAudio

object LoadAllAudioUseCase {

    operator fun invoke(context: Context): ArrayList<DataAudio> {

        val contactsList = ArrayList<DataAudio>()

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
        )

        // IS_MUSIC is nonzero only for music tracks, so ringtones, alarms and other non-music
        // audio are left out.
        val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0"
        val sortOrder = "${MediaStore.Audio.Media.DISPLAY_NAME} ASC"

        // use closes the cursor after the loop, including when a column lookup throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, sortOrder
        )?.use { cursor ->

            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val displayNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            while (cursor.moveToNext()) {

                val id = cursor.getLong(idColumn)
                val name = cursor.getString(displayNameColumn)
                // DATA holds the absolute file path, which the folder filter below needs.
                val path = cursor.getString(dataColumn)

                // Only audio files stored under a Download folder are listed
                if (path.contains("/Download/")) {
                    val content = DataAudio(
                        name,
                        path,
                    )
                    contactsList += content
                }
            }
        }
        return contactsList
    }
}
