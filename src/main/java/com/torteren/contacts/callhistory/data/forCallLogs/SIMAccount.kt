/*
 * Describes a phone account by numeric id, nullable telecom handle, display label and phone
 * number.
 */
package com.torteren.contacts.callhistory.data.forCallLogs

import android.telecom.PhoneAccountHandle

data class SIMAccount(
    val id: Int,
    val handle: PhoneAccountHandle?,
    val label: String,
    val phoneNumber: String
)
