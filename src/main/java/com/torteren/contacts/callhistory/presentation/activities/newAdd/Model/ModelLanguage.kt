package com.torteren.contacts.callhistory.presentation.activities.newAdd.Model

/**
 * One row of the language lists: the shown name, its flag drawable and the language code.
 */
data class ModelLanguage(val name: String, val resource: Int, val code: String)
