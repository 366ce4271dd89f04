/*
 * Room converters that store each list column as JSON text through Gson and read it back as an
 * ArrayList. Room picks the converter by the list's element type, so each element type has one
 * writer and one reader.
 */
package com.torteren.contacts.callhistory.presentation.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber

/**
 * Room type converters of DataContact: each list column holds the list as JSON text.
 */
class ContactConverter {
    /**
     * Shared by all ten converters.
     */
    private val gson = Gson()

    @TypeConverter
    fun stringListToJson(list: ArrayList<String>): String = gson.toJson(list)

    /**
     * The TypeToken keeps the element type that erasure would drop. Without it, Gson would read
     * numbers as Doubles and objects as maps instead of Longs and data classes.
     */
    @TypeConverter
    fun jsonToStringList(json: String): ArrayList<String> =
        gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)

    @TypeConverter
    fun longListToJson(list: ArrayList<Long>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToLongList(json: String): ArrayList<Long> =
        gson.fromJson(json, object : TypeToken<ArrayList<Long>>() {}.type)

    @TypeConverter
    fun phoneNumberListToJson(list: ArrayList<DataPhoneNumber>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToPhoneNumberList(json: String): ArrayList<DataPhoneNumber> =
        gson.fromJson(json, object : TypeToken<ArrayList<DataPhoneNumber>>() {}.type)

    @TypeConverter
    fun emailListToJson(list: ArrayList<DataEmail>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToEmailList(json: String): ArrayList<DataEmail> =
        gson.fromJson(json, object : TypeToken<ArrayList<DataEmail>>() {}.type)

    @TypeConverter
    fun eventListToJson(list: ArrayList<DataEvent>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToEventList(json: String): ArrayList<DataEvent> =
        gson.fromJson(json, object : TypeToken<ArrayList<DataEvent>>() {}.type)
}
