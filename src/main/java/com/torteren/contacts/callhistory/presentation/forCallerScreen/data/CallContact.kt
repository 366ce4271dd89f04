/*
 * Holds one call party's contact details; Serializable, so it can be put into a Bundle or Intent
 * extra.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.data

import java.io.Serializable

/**
 * Only contactId is optional (defaults to null); name and photoUri may be null, but number and
 * numberLabel never are.
 */
data class CallContact(val contactId : Int? = null, var name : String?, var photoUri : String?, var number: String, var numberLabel: String) : Serializable
