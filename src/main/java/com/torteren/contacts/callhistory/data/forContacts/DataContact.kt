/*
 * Stores one contact as a Room entity, with list fields converted by ContactConverter, and builds
 * text forms of it for comparison and display. Both comparison methods copy the contact with
 * identity fields and some others blanked, then use the data class toString. Two contacts that
 * differ only in blanked fields therefore give equal strings.
 */
package com.torteren.contacts.callhistory.data.forContacts

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.presentation.util.ContactConverter
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * With autoGenerate, a null id lets Room assign a new key on insert.
 */
@Entity
@TypeConverters(ContactConverter::class)
data class DataContact(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val contactId: Int,
    val contactIdSimple: Int,
    val namePrefix: String,
    var firstName: String,
    var firstNameOriginal: String,
    val middleName: String,
    val surName: String,
    val nameSuffix: String,
    val contactPhotoUri: String? = null,
    val contactPhotoThumbUri: String? = null,
    var contactIsStared: Boolean,
    var ringtone: String?,
    var contactNumber: ArrayList<DataPhoneNumber>,
    var contactEmail: ArrayList<DataEmail>,
    var contactEvent: ArrayList<DataEvent>,
    var websites: ArrayList<String>,
    val contactGroup: ArrayList<Long>,
    val contactSource: String,
    var contactNotes: ArrayList<String>,
    var company: String,
    var jobPosition: String,
    var jobTitle: String,
    var mimeType: String? = null,
    var lookUpUri: String? = null,
    var contactgCreationTime: Long? = null,
    val bgColor: Int? = -16776961
) : CoreContact(), Serializable {
    /**
     * Phone numbers, events, notes, company, job fields and the thumbnail URI still count here.
     */
    fun getStringToCompare(): String {

        return this.copy(
            id = 0,
            contactId = 0,
            contactIdSimple = 0,
            namePrefix = "",
            firstName = "",
            firstNameOriginal = "",
            middleName = "",
            surName = "",
            nameSuffix = "",
            contactPhotoUri = "",
            contactIsStared = false,
            ringtone = "",
            contactEmail = arrayListOf(),
            websites = arrayListOf(),
            contactGroup = arrayListOf(),
            contactSource = ""
        ).toString()
    }

    fun getStringToCompare1(): String {
        // Built from the current name parts before the copy blanks them, e.g. "Dr", "Ann", "",
        // "Lee", "Jr" gives "dr ann lee, jr".
        val fNameToCompare = getNameToDisplay().lowercase(Locale.getDefault())
        // Unlike getStringToCompare, notes are blanked and firstNameOriginal is kept.
        return this.copy(
            id = 0,
            contactId = 0,
            contactIdSimple = 0,
            namePrefix = "",
            firstName = fNameToCompare,
            middleName = "",
            surName = "",
            nameSuffix = "",
            contactPhotoUri = "",
            contactIsStared = false,
            ringtone = "",
            contactEmail = arrayListOf(),
            websites = arrayListOf(),
            contactGroup = arrayListOf(),
            contactSource = "",
            contactNotes = arrayListOf()
        ).toString()
    }

    fun getNameToDisplay(): String {
        // Trimming drops the space left by an empty middleName, e.g. "Ann" and "" give "Ann".
        val middleNamePrefix = "$firstName $middleName".trim()
        val nameSuffix2 = if (nameSuffix.isEmpty()) "" else ", $nameSuffix"

        // The outer trim only removes end spaces; an empty inner part, e.g. "Dr", "", "Lee",
        // leaves a double space.
        return "$namePrefix $middleNamePrefix $surName$nameSuffix2".trim().ifEmpty { "" }
    }

    /**
     * Fixed at 1 for every DataContact.
     */
    override val type: Int get() {
        return 1
    }
}
