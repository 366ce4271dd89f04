package com.torteren.contacts.callhistory.data.forAudio

/**
 * An audio file on the device: its display name and its file path.
 */
data class DataAudio(
    val name: String,
    val path: String
)
