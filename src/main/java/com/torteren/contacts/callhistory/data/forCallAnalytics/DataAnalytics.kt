/*
 * A mutable analytics entry with a title and icon, a required sub-line, and an optional second
 * sub-line.
 */
package com.torteren.contacts.callhistory.data.forCallAnalytics

data class DataAnalytics(
    var title: String,
    var icon: Int,
    var subData1: String,
    var subData1Icons: Int,
    var subData2: String? = null,
    var subData2Icons: Int? = null
)
