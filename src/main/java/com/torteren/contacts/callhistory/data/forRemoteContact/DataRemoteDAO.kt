/*
 * Mutable name, number and optional contact id with a found flag, made Serializable.
 */
package com.torteren.contacts.callhistory.data.forRemoteContact

import java.io.Serializable

data class DataRemoteDAO(
    var name: String,
    var number: String,
    var contactId: String? = null,
    var isFound: Boolean
):Serializable
