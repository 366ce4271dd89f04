/*
 * Lists a contact's phone numbers, one row per DataPhoneNumber, each with its normalized number,
 * its type label, and call and message buttons. setNumbers replaces the list and rebinds all rows.
 * Each button hands the normalized number to makeCall or sendTextMessage on the context, or shows
 * a toast when the number is empty.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.databinding.ItemPhoneNumberBinding
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendTextMessage

@SuppressLint("NotifyDataSetChanged")
class ContactPhoneNumberAdapter(private val context: Context) :
    RecyclerView.Adapter<ContactPhoneNumberAdapter.NumberHolder>() {

    private var phoneNUmber: List<DataPhoneNumber> = ArrayList()


    /**
     * Swaps in the new list and rebinds every row.
     */
    fun setNumbers(list: List<DataPhoneNumber>) {
        this.phoneNUmber = list
        notifyDataSetChanged()
    }

    class NumberHolder(val binding: ItemPhoneNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        val binding = ItemPhoneNumberBinding.inflate(LayoutInflater.from(context))
        return NumberHolder(binding)
    }

    override fun getItemCount(): Int {
        return phoneNUmber.size
    }


    override fun onBindViewHolder(holder: NumberHolder, position: Int) {

        // The item is read by adapterPosition, and the click lambdas below capture this object, so
        // they act on the number bound at that time.
        val phoneNumber = phoneNUmber[holder.adapterPosition]

        holder.binding.apply {
            tvTitle.text = phoneNumber.normalizedNumber
            tvType.text = phoneNumber.type.phoneType
            // An empty normalized number never reaches makeCall; the user sees the no-phone-number
            // toast instead.
            ivCall.setOnClickListener {
                if (phoneNumber.normalizedNumber.isNotEmpty()) {
                    context.makeCall(phoneNumber.normalizedNumber)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.contact_has_no_phone_number),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Applies the same empty-number guard as the call button before calling
            // sendTextMessage.
            ivMessage.setOnClickListener {
                if (phoneNumber.normalizedNumber.isNotEmpty()) {
                    context.sendTextMessage(phoneNumber.normalizedNumber)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.contact_has_no_phone_number),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }


    }
}
