/*
 * Builds the list of device accounts whose contacts can sync, giving each one a thumbnail color
 * taken in turn from the thumb_color resource array.
 */
package com.torteren.contacts.callhistory.domain

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.DataSources

object LoadAllSourcesUseCase {


    operator fun invoke(context: Context): ArrayList<DataSources> {


        val dataItems = ArrayList<DataSources>()
        var currentThumbPosition = 0

        val accountManager = AccountManager.get(context)
        val systemAccounts = accountManager.accounts

        val array = context.resources.getIntArray(R.array.thumb_color)

        for (account in systemAccounts) {
            // The index moves before use and for every account, kept or not, so with three colors
            // the accounts get indices 1, 2, 0, 1 and so on.
            currentThumbPosition++
            if (currentThumbPosition >= array.size) currentThumbPosition = 0
            // Only an exact 1 counts; getIsSyncable reports 0 for not syncable and a negative
            // value when unknown.
            if (ContentResolver.getIsSyncable(
                    account, ContactsContract.AUTHORITY
                ) == 1
            ) {
                dataItems.add(
                    DataSources(account.name, account.type, array[currentThumbPosition])
                )
            }
        }

        return dataItems
    }


}
