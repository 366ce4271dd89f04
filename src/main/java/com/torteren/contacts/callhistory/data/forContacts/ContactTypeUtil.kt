package com.torteren.contacts.callhistory.data.forContacts

import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.torteren.contacts.callhistory.data.forContacts.for_email.EmailType
import com.torteren.contacts.callhistory.data.forContacts.for_events.EventType
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType

/**
 * Maps the provider's Phone.TYPE to the app's type; types without their own constant are OTHER.
 */
fun getOriginalTypeEnum(type: Int): PhoneNumberType = when (type) {
    Phone.TYPE_MOBILE -> PhoneNumberType.MOBILE
    Phone.TYPE_HOME -> PhoneNumberType.HOME
    Phone.TYPE_WORK -> PhoneNumberType.WORK
    Phone.TYPE_MAIN -> PhoneNumberType.MAIN
    else -> PhoneNumberType.OTHER
}

/**
 * Maps the provider's Email.TYPE to the app's type; custom types are OTHER.
 */
fun getOriginalTypeEmailEnum(type: Int): EmailType = when (type) {
    Email.TYPE_HOME -> EmailType.HOME
    Email.TYPE_WORK -> EmailType.WORK
    Email.TYPE_MOBILE -> EmailType.MOBILE
    else -> EmailType.OTHER
}

/**
 * Maps the provider's Event.TYPE to the app's type; custom types are OTHER.
 */
fun getOriginalTypeEvent(type: Int): EventType = when (type) {
    Event.TYPE_BIRTHDAY -> EventType.BIRTH_DAY
    Event.TYPE_ANNIVERSARY -> EventType.ANNIVERSARY
    else -> EventType.OTHER
}
