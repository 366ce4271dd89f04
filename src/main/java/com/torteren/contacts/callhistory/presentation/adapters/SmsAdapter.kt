/*
 * Lists SMS texts as chat bubbles. getItemViewType sorts each string into sent or received by a
 * "Me:" prefix. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills its
 * text view. Both holder types expose a view with the id smsTextView. The list is fixed at
 * construction and has no update method.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R

class SmsAdapter(private val smsList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_SENT = 1
        private const val TYPE_RECEIVED = 2
    }

    /**
     * Any string not starting with "Me:" counts as received, including an empty one.
     */
    override fun getItemViewType(position: Int): Int {
        // Check if the sender is the user
        return if (smsList[position].startsWith("Me:")) TYPE_SENT else TYPE_RECEIVED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SENT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_sent, parent, false)
            SentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_received, parent, false)
            ReceivedViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sms = smsList[position]
        when (holder) {
            is SentViewHolder -> holder.smsTextView.text = sms.removePrefix("Me: ")
            is ReceivedViewHolder -> holder.smsTextView.text = sms
        }
    }

    override fun getItemCount(): Int = smsList.size

    // ViewHolder for Sent Messages
    class SentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smsTextView: TextView = itemView.findViewById(R.id.smsTextView)
    }

    // ViewHolder for Received Messages
    class ReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smsTextView: TextView = itemView.findViewById(R.id.smsTextView)
    }
}
