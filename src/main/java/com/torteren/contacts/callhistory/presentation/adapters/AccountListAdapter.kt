/*
 * Shows account data sources in a RecyclerView and reports a tap through the onClickAccount
 * callback. setAccounts swaps in the whole list and redraws every row. Each row shows the name,
 * the type and a first-letter badge tinted with the source's color. Only the row at position 0 is
 * marked selected. Tapping a row stores its name in the contact preferences under selected_account
 * before calling the callback.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.data.DataSources
import com.torteren.contacts.callhistory.databinding.ItemAccountListBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.visible

class AccountListAdapter(
    private val context: Context,
    private val onClickAccount: (DataSources) -> Unit
) : RecyclerView.Adapter<AccountListAdapter.AccountListHolder>() {

    private var listOfAccounts = arrayListOf<DataSources>()
    fun setAccounts(list: ArrayList<DataSources>) {
        // The caller's list is kept by reference, not copied.
        this.listOfAccounts = list
        notifyDataSetChanged()

    }

    class AccountListHolder(val binding: ItemAccountListBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountListHolder {
        /**
         * Inflated without a parent, so the row root gets no layout params from the RecyclerView.
         */
        val view = ItemAccountListBinding.inflate(LayoutInflater.from(context))
        return AccountListHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfAccounts.size
    }

    override fun onBindViewHolder(holder: AccountListHolder, position: Int) {
        val accounts = listOfAccounts[holder.adapterPosition]
        holder.binding.apply {
            tvTitle.text = accounts.name
            tvReasonToAsk.text = accounts.type
            tvFirstLetter.text = accounts.name.makeFirstLetter()
            ivLogo.setCardBackgroundColor(accounts.bgColor)

            // Selection follows position, not the stored preference: with three accounts, only
            // index 0 shows the label, whatever its name.
            if (holder.adapterPosition == 0) {
                viewSelectedAccount.visible()
                tvSelectedLabel.visible()
            } else {
                viewSelectedAccount.gone()
                tvSelectedLabel.gone()
            }

            root.setOnClickListener {
                // commit writes synchronously, so the choice is saved before the callback runs.
                context.getContactPreference().edit()
                    .putString("selected_account", accounts.name).commit()
                onClickAccount(accounts)

            }
        }

    }
}
