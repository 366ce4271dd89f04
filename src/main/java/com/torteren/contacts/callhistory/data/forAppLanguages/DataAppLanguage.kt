/*
 * Immutable language entry holding a display name, a language code and a drawable icon resource
 * id.
 */
package com.torteren.contacts.callhistory.data.forAppLanguages

data class DataAppLanguage(val name: String, val code: String, val icon: Int)
