/*
 * One contact action entry: a mutable label and a drawable resource id.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataContactOption(var name: String, val icon: Int) {
}
