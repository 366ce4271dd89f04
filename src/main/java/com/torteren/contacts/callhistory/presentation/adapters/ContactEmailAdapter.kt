/*
 * Lists a contact's email addresses in a RecyclerView, one row per DataEmail showing its value and
 * its type label. The list is only ever replaced as a whole through setNumbers, and rows have no
 * click handling.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.databinding.ItemContactEmailBinding

@SuppressLint("NotifyDataSetChanged")
class ContactEmailAdapter(private val context: Context) :
    RecyclerView.Adapter<ContactEmailAdapter.NumberHolder>() {

    private var phoneNUmber: List<DataEmail> = ArrayList()


    /**
     * Swaps in the new list and rebinds every row.
     */
    fun setNumbers(list: List<DataEmail>) {
        this.phoneNUmber = list
        notifyDataSetChanged()
    }

    class NumberHolder(val binding: ItemContactEmailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        val binding = ItemContactEmailBinding.inflate(LayoutInflater.from(context))
        return NumberHolder(binding)
    }

    override fun getItemCount(): Int {
        return phoneNUmber.size
    }


    override fun onBindViewHolder(holder: NumberHolder, position: Int) {

        // The item is read by adapterPosition, and the row label comes from the type's emailType.
        val phoneNumber = phoneNUmber[holder.adapterPosition]

        holder.binding.apply {
            tvTitle.text = phoneNumber.value
            tvType.text = phoneNumber.type.emailType
        }


    }
}
