/*
 * Describes an announcer language: display label plus language and country codes.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataAnnouncerLanguage(val displayName: String, val languageCode: String, val countryCode: String)
