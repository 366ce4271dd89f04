/*
 * Holds one help question with its answer paragraphs, kept in order.
 */
package com.torteren.contacts.callhistory.data.forHelp

data class DataHelp(
    val questions: String,
    val answer: ArrayList<String>,
)
