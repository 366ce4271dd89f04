/*
 * Shows one selection's call history as a list that mixes header rows and call-log rows. Each
 * entry's type picks its layout, and the matching bind code casts it to DataCallLogHeader or
 * DataCallLog. Data comes in three ways: setCallLog or updateList swap in a whole new list and
 * redraw everything, while updateItem replaces one row matched by phone number. A fixed title,
 * given to the constructor or to setFixedName, overrides every call-log row's name. Tapping a
 * row's delete icon sends its position and item to onClickCall.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import com.torteren.contacts.callhistory.data.forCallLogs.DataCallLogHeader
import com.torteren.contacts.callhistory.databinding.ItemCallLogHeadingBinding
import com.torteren.contacts.callhistory.databinding.ItemCallLogSelectedBinding
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.util.capitalizeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.formatDateOlder
import com.torteren.contacts.callhistory.presentation.util.getCallTypeColor
import com.torteren.contacts.callhistory.presentation.util.getColorBasedOnCall
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.setSpannableText
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel

class CallLogSelectedAdapter(
    private val context: Context,
    private val isNeedToHideCall: Boolean? = false,
    private var fixedTitle: String? = null,
    private val onClickLog: (DataCallLog) -> Unit,
    private val onClickCall: (Int, DataCallLog) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds headers and call logs together, and each entry's type must match its class: type 0
     * must be a DataCallLogHeader and type 1 a DataCallLog, or the casts in onBindViewHolder
     * throw.
     */
    private var contactList = mutableListOf<CoreCallLog>()

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up here after the next redraw.
     */
    fun setCallLog(contactList: List<CoreCallLog>) {
        this.contactList = contactList as MutableList<CoreCallLog>
        notifyDataSetChanged()
    }

    /**
     * A non-null title replaces the name on every call-log row; null goes back to each entry's own
     * name.
     */
    fun setFixedName(fixedTitle: String?) {
        this.fixedTitle = fixedTitle
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is a header row, anything else is a call log row
        return if (viewType == 0) {
            val binding = ItemCallLogHeadingBinding.inflate(LayoutInflater.from(parent.context))
            ContactHeaderHolder(binding)
        } else {
            val binding = ItemCallLogSelectedBinding.inflate(LayoutInflater.from(parent.context))
            CallLogHistoryHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return contactList[position].type
    }

    /**
     * Only types 0 and 1 are bound here; a row of any other type gets the call-log layout from
     * onCreateViewHolder but is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val mHolder = holder as ContactHeaderHolder
                val dataContactHeader = contactList[position] as DataCallLogHeader
                mHolder.binding.tvTitle.text = dataContactHeader.header
            }

            1 -> {
                val mHolder = holder as CallLogHistoryHolder
                val data = contactList[position] as DataCallLog
                // Entries without a bgColor use app_color.
                mHolder.binding.ivLogo.setCardBackgroundColor(data.bgColor ?: ContextCompat.getColor(context, R.color.app_color))
                mHolder.binding.tvTitle.text = fixedTitle ?: data.name

                mHolder.binding.ivCallType.setImageResource(context.getCallTypeColor(data.callType))
                mHolder.binding.tvTimeAndType.setLinkTextColor(ContextCompat.getColor(context, context.getColorBasedOnCall(data.callType)))

                // The text is the call type, lowercased and then passed through
                // capitalizeFirstLetter, followed by " • " and the formatted time; that same type
                // word is passed as the part to colour with the call type's colour.
                mHolder.binding.tvTimeAndType.setSpannableText(
                    "${data.callLogType.lowercase().capitalizeFirstLetter()} • ${data.callLogTime.formatDateOlder()}",
                    data.callLogType.lowercase().capitalizeFirstLetter(),
                    context.getColorBasedOnCall(data.callType),
                    onClick = {  })

                // A photo URI is loaded by Glide and hides the letter and the default image; with
                // no URI, the default image shows instead.
                if (!data.photoUri.isNullOrEmpty()) {
                    Glide.with(context).load(data.photoUri).into(mHolder.binding.ivThumbImage)
                    gone(mHolder.binding.tvFirstLetter)
                    gone(mHolder.binding.ivThumbImageDefault)
                    visible(mHolder.binding.ivThumbImage)
                } else {
                    visible(mHolder.binding.ivThumbImageDefault)
                    gone(mHolder.binding.ivThumbImage)
                }

                // The listener keeps the position from this bind and passes it to onClickCall
                // together with the item.
                mHolder.binding.ivDelete.setOnClickListener {
                    ContactApp.logAppEvent("call_history_tap_delete")
                    Log.d(
                        "TAG_CC",
                        "onBindViewHolder: ${LoadCallLogViewModel.cacheContactHistory[data.name]}"
                    )
                    onClickCall(position,data)
                }
            }


        }
    }

    override fun getItemCount() = contactList.size

    class ContactHeaderHolder(val binding: ItemCallLogHeadingBinding) : RecyclerView.ViewHolder(binding.root)

    class CallLogHistoryHolder(val binding: ItemCallLogSelectedBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Works like setCallLog but takes a MutableList directly, so no cast is needed.
     */
    fun updateList(list: MutableList<CoreCallLog>) {
        this.contactList = list
        notifyDataSetChanged()
    }

    /**
     * Replaces only the first DataCallLog whose phoneNumber equals newLog's and redraws just that
     * row; later duplicates stay as they are, and if nothing matches, nothing happens.
     */
    fun updateItem(newLog: DataCallLog) {
        for (i in contactList.indices) {
            val item = contactList[i]
            if (item is DataCallLog && item.phoneNumber == newLog.phoneNumber) {
                contactList[i] = newLog
                Log.e("_SelectedContactHistoryActivity", "inside recycler $i :: $newLog")
                notifyItemChanged(i)
                break
            }
        }
    }

}
