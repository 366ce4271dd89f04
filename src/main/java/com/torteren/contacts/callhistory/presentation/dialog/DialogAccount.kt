/*
 * Shows a list of DataSources accounts in a dialog, reports the tapped one through onClickAccount,
 * then closes. The caller shows the dialog first, which runs onCreate and builds the adapter. It
 * then passes the accounts to setAccounts. That method moves the account saved under the
 * selected_account preference to the top before giving the list to the adapter.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.contacts.callhistory.data.DataSources
import com.torteren.contacts.callhistory.databinding.DialogAccountBinding
import com.torteren.contacts.callhistory.presentation.adapters.AccountListAdapter
import com.torteren.contacts.callhistory.presentation.util.getContactPreference

class DialogAccount(
    private val mContact: Context,
    private val onClickAccount: (DataSources) -> Unit
) : AlertDialog(mContact) {
    private lateinit var mDialogAccountBinding: DialogAccountBinding
    private lateinit var mAccountListAdapter: AccountListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDialogAccountBinding = DialogAccountBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        // Widens the window to 95% of the screen width, so a 1080-pixel-wide display gives a
        // 1026-pixel dialog; copying the attributes first keeps the other window settings.
        params.width = (mContact.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.attributes = params

        setContentView(mDialogAccountBinding.root)

        // Each tap forwards the chosen account and then dismisses the dialog.
        mAccountListAdapter = AccountListAdapter(mContact) {
            onClickAccount(it)
            dismiss()
        }

        with(mDialogAccountBinding) {
            with(rcvAccountList) {
                adapter = mAccountListAdapter
                layoutManager = GridLayoutManager(mContact, 1)
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Needs onCreate to have run first, since mAccountListAdapter is lateinit; when no preference
     * is saved, "Phone storage" is the name moved to the top.
     */
    fun setAccounts(accounts: ArrayList<DataSources>) {
        val pref = context.getContactPreference()
        val account = pref.getString("selected_account", "Phone storage")
        val shuffled = shuffleListWithTopName(accounts, account!!)
        mAccountListAdapter.setAccounts(shuffled)
    }

    // Moves the entry named topName to the front by swapping it with the first one
    private fun shuffleListWithTopName(
        objects: ArrayList<DataSources>,
        topName: String
    ): ArrayList<DataSources> {
        // The passed list itself is reordered and returned; when no name matches, or the list is
        // empty, it comes back unchanged.
        val indexToSwap = objects.indexOfFirst { it.name == topName }
        if (indexToSwap != -1) {
            val temp = objects[indexToSwap]
            objects[indexToSwap] = objects[0]
            objects[0] = temp
        }
        return objects
    }
}
