/*
 * Supplies text-to-speech helpers for the call announcer: an extension that clamps pitch and rate
 * before speaking, fixed option lists for language, repeat interval and repeat count, and a
 * mapping of the device ringer mode onto RingMode. The lists are rebuilt on every call and share
 * no state.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.util.Log

/**
 * The defaults are pitch 2.0 and rate 0.1, and any null value or value under 0.1 is raised to 0.1.
 * For example, a speed of -1 becomes 0.1, while a pitch of 2.0 passes unchanged.
 */
fun TextToSpeech.announce(
    speechText: String,
    pitch: Float? = 2.0f,
    speed: Float? = 0.1f
) {
    val effectivePitch = if (pitch == null || pitch < 0.1) 0.1f else pitch
    Log.i(
        "TAG_TTS",
        "announce ==> $speechText"
    )
    val effectiveSpeed = if (speed == null || speed < 0.1) 0.1f else speed
    this@announce.setPitch(effectivePitch)
    this@announce.setSpeechRate(effectiveSpeed)
    // QUEUE_FLUSH drops anything still queued or playing on this engine, so a new announcement
    // replaces the previous one rather than following it. The last argument is the utterance ID.
    this@announce.speak(
        speechText,
        TextToSpeech.QUEUE_FLUSH,
        null,
        "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
    )
}

/**
 * Each entry holds a display name, a language code and a country code. Chinese appears twice with
 * the same zh code, told apart only by CN and TW.
 */
fun Context.getTtsLanguageList(): List<DataAnnouncerLanguage> {
    return listOf(
        DataAnnouncerLanguage("English (US)", "en", "US"),
        DataAnnouncerLanguage("Spanish", "es", "ES"),
        DataAnnouncerLanguage("French", "fr", "FR"),
        DataAnnouncerLanguage("German", "de", "DE"),
        DataAnnouncerLanguage("Italian", "it", "IT"),
        DataAnnouncerLanguage("Japanese", "ja", "JP"),
        DataAnnouncerLanguage("Korean", "ko", "KR"),
        DataAnnouncerLanguage("Chinese (Simplified)", "zh", "CN"),
        DataAnnouncerLanguage("Chinese (Traditional)", "zh", "TW"),
        DataAnnouncerLanguage("Russian", "ru", "RU"),
        DataAnnouncerLanguage("Portuguese", "pt", "PT"),
        DataAnnouncerLanguage("Dutch", "nl", "NL"),
        DataAnnouncerLanguage("Swedish", "sv", "SE"),
        DataAnnouncerLanguage("Norwegian", "no", "NO"),
        DataAnnouncerLanguage("Danish", "da", "DK"),
        DataAnnouncerLanguage("Finnish", "fi", "FI"),
        DataAnnouncerLanguage("Polish", "pl", "PL"),
        DataAnnouncerLanguage("Turkish", "tr", "TR"),
        DataAnnouncerLanguage("Arabic", "ar", "AE"),
        DataAnnouncerLanguage("Hindi", "hi", "IN"),
        DataAnnouncerLanguage("Bengali", "bn", "BD"),
        DataAnnouncerLanguage("Thai", "th", "TH"),
        DataAnnouncerLanguage("Vietnamese", "vi", "VN"),
        DataAnnouncerLanguage("Greek", "el", "GR"),
        DataAnnouncerLanguage("Czech", "cs", "CZ"),
        DataAnnouncerLanguage("Hungarian", "hu", "HU"),
        DataAnnouncerLanguage("Romanian", "ro", "RO"),
        DataAnnouncerLanguage("Ukrainian", "uk", "UA"),
        DataAnnouncerLanguage("Indonesian", "id", "ID"),
        DataAnnouncerLanguage("Malay", "ms", "MY")
    )
}


/**
 * Each label is paired with its interval in milliseconds; for example, 3 seconds maps to 3000.
 */
fun Context.getAnnounceRepeatTime(): ArrayList<DataAnnounceRepeat> {
    return arrayListOf(
        DataAnnounceRepeat("1 seconds", 1000),
        DataAnnounceRepeat("2 seconds", 2000),
        DataAnnounceRepeat("3 seconds", 3000),
        DataAnnounceRepeat("4 seconds", 4000),
        DataAnnounceRepeat("5 seconds", 5000)
    )
}

/**
 * The allowed repeat counts, 1 through 15 inclusive.
 */
fun getAnnounceCount() : ArrayList<Int> {
    return arrayListOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15)
}

fun AudioManager.checkRingerMode(): RingMode {
    return when (ringerMode) {
        AudioManager.RINGER_MODE_SILENT -> RingMode.SILENT
        AudioManager.RINGER_MODE_VIBRATE -> RingMode.VIBRATE
        // Any ringer value outside the three known constants is treated as ringing.
        AudioManager.RINGER_MODE_NORMAL -> RingMode.RING
        else -> RingMode.RING
    }
}
