/*
 * Base for list rows; subclasses report a type code such as TYPE_HEADER.
 */
package com.torteren.contacts.callhistory.data.forContacts

abstract class CoreContact {

    abstract val type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTACT = 1
    }
}
