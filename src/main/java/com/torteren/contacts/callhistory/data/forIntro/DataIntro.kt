/*
 * Describes one intro page: its texts plus intro and pointer drawable resource ids.
 */
package com.torteren.contacts.callhistory.data.forIntro

data class DataIntro(
    val title: String,
    val highlightedText: String,
    val description: String,
    val icon: Int,
    val pointer: Int,
)
