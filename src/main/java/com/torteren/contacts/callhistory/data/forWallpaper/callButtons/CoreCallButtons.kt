/*
 * Base for call-button entries, each tagged with an integer type code.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.callButtons

abstract class CoreCallButtons {
    abstract val type : Int
    companion object{
        const val TYPE_DEFAULT=0
        const val TYPE_ONLINE=1
    }
}
