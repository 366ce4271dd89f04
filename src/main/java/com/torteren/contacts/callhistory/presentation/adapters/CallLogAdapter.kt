/*
 * Shows a RecyclerView list that mixes section headings, call-log rows and ad slots, where an ad
 * slot is a null entry. getItemViewType picks a layout from each entry's type, onCreateViewHolder
 * inflates the heading or row binding, and onBindViewHolder fills it. The whole list is replaced
 * by setCallLog or updateList, each with a full refresh, while updateItem swaps one matching entry
 * in place. A non-null fixedTitle replaces the displayed name on every row, and row taps are
 * passed to the caller through the click callbacks.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import com.torteren.contacts.callhistory.data.forCallLogs.DataCallLogHeader
import com.torteren.contacts.callhistory.databinding.ItemCallLogBinding
import com.torteren.contacts.callhistory.databinding.ItemCallLogHeadingBinding
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.util.capitalizeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.formatDateOlder
import com.torteren.contacts.callhistory.presentation.util.getCallTypeColor
import com.torteren.contacts.callhistory.presentation.util.getColorBasedOnCall
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.setSpannableText
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.callUtils.callFromOtherDefault
import com.sk.Ad.ShowNativeClass

import java.util.ArrayList

/**
 * When isNeedToHideCall is true the call button is hidden on every row; when fixedTitle is
 * non-null it is shown instead of each log's own name.
 */
class CallLogAdapter(
    private val context: Context,
    private val isNeedToHideCall: Boolean? = false,
    private var fixedTitle: String? = null, private val onClickLog: (DataCallLog) -> Unit, private val onClickCall: (DataCallLog) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries with type 0 are headings, null entries are ad slots, and any other entry is drawn as
     * a call row.
     */
    private var contactList: MutableList<CoreCallLog?> = ArrayList()


    /**
     * The given list is stored by reference, not copied, so updateItem writes into the caller's
     * list.
     */
    fun setCallLog(contactList: List<CoreCallLog?>){
        this.contactList = contactList as MutableList<CoreCallLog?>
        notifyDataSetChanged()
    }
    /**
     * Every visible row shows the title, so all rows are refreshed; passing null brings back each
     * log's own name.
     */
    fun setFixedName(fixedTitle: String?){
        this.fixedTitle = fixedTitle
        notifyDataSetChanged()
    }

    /**
     * Only viewType 0 gets the heading layout; every other type, ad slots included, gets the row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding =
                    ItemCallLogHeadingBinding.inflate(LayoutInflater.from(parent.context))
                ContactHeaderHolder(binding)
            } else {
                val binding =
                    ItemCallLogBinding.inflate(LayoutInflater.from(parent.context))
                CallLogHistoryHolder(binding)
            }

    }

    /**
     * Null ad slots map to 1 so they share the row layout. For example, [header with type 0, null,
     * log with type 1] gives 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (contactList[position]?.type == null) 1 else contactList[position]!!.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            0 ->{
                val headerViewHolder=holder as ContactHeaderHolder
                // Assumes that every type-0 entry is a DataCallLogHeader.
                val header = contactList[position] as DataCallLogHeader
                headerViewHolder.binding.tvTitle.text=header.header
            }
            1 ->{
                val holder=holder as CallLogHistoryHolder
                val log = contactList[position] as DataCallLog?
                with(holder.binding) {
                    // Holders are recycled, so old ad views are cleared before a new ad is loaded
                    // into the container.
                    if(log==null) {
                        layoutAd.visible()
                        layoutContent.gone()
                        layoutAd.removeAllViews()
                        // the first ad slot in the list is loaded differently from the rest
                        val indexOf = contactList.indexOfFirst { it == null }
                        // If the null slots sit at positions 3 and 10, only position 3 is loaded
                        // with true.
                        if (position == indexOf) {
                            // The context must be an AppCompatActivity here or the cast throws.
                            ShowNativeClass.showCallLogListAds(
                                context as AppCompatActivity, layoutAd, true
                            )
                        } else {
                            ShowNativeClass.showCallLogListAds(
                                context as AppCompatActivity, layoutAd, false
                            )
                        }
                    }else{
                        // Undoes the ad visibility that a recycled holder may still carry.
                        layoutAd.gone()
                        layoutContent.visible()
                    }
                    log?.let {
                        // Uses the app colour when the log has no background colour.
                        ivLogo.setCardBackgroundColor(it.bgColor ?: ContextCompat.getColor(context,R.color.app_color))
                        val name = if (fixedTitle != null) fixedTitle!! else it.name
                        tvTitle.text = name
                        ivCallType.setImageResource(context.getCallTypeColor(it.callType))
                        tvTimeAndType.setLinkTextColor(ContextCompat.getColor(context,context.getColorBasedOnCall(it.callType)))
                        // The callLogType "INCOMING" becomes "Incoming", followed by a bullet and
                        // the formatted time. Only the "Incoming" part is coloured by call type.
                        tvTimeAndType.setSpannableText(
                            "${it.callLogType.lowercase().capitalizeFirstLetter()} \u2022 ${it.callLogTime.formatDateOlder()}",
                            it.callLogType.lowercase().capitalizeFirstLetter(),
                            context.getColorBasedOnCall(it.callType)
                        ) { }

                        // A null or empty photo URI falls back to the default image.
                        if (it.photoUri.isNullOrEmpty()) {
                            ivThumbImageDefault.visible()
                            ivThumbImage.gone()
                        } else {
                            Glide.with(context).load(it.photoUri).into(holder.binding.ivThumbImage)
                            tvFirstLetter.gone()
                            ivThumbImageDefault.gone()
                            ivThumbImage.visible()
                        }
                        holder.binding.ivCall.setOnClickListener { _ ->
                            ContactApp.logAppEvent("recent_scr_tap_call")
                            context.callFromOtherDefault(it.phoneNumber)
                        }
                        // Tapping the row passes the bound log to onClickLog.
                        holder.binding.root.setOnClickListener { _ ->
                            onClickLog(it)
                        }
                        holder.binding.ivCall.setOnClickListener { _ ->
                            onClickCall(it)
                        }
                        // The flag is nullable, so only an explicit true hides the button.
                        if(isNeedToHideCall ==true)
                            ivCall.gone()
                        else
                            ivCall.visible()
                        // Opens an SMS composer through an smsto: URI with an empty body. A log
                        // with no number shows a toast instead.
                        ivMessage.setOnClickListener { _ ->
                            ContactApp.logAppEvent("recent_scr_tap_message")
                            if (it.phoneNumber.isNotEmpty()) {
                                val sendIntent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(
                                            "smsto:" + it.phoneNumber
                                        )
                                    )
                                sendIntent.putExtra(
                                    "sms_body",
                                    ""
                                )
                                context.startActivity(sendIntent)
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
        }
    }

    /**
     * The count includes headings and ad slots, not only calls.
     */
    override fun getItemCount(): Int = contactList.size

    /**
     * Keeps the row binding so onBindViewHolder can reach its views.
     */
    class CallLogHistoryHolder(val binding: ItemCallLogBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the heading binding so its title can be set.
     */
    class ContactHeaderHolder(val binding: ItemCallLogHeadingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list reference and redraws every item.
     */
    fun updateList(list: MutableList<CoreCallLog?>) {
        contactList = list
        notifyDataSetChanged()
    }

    /**
     * Replaces only the first DataCallLog whose phone number matches and refreshes that single
     * position. Headings and ad slots fail the type check. If entries at 2 and 5 share the number,
     * only 2 is replaced, and with no match nothing changes.
     */
    fun updateItem(newLog: DataCallLog) {
        for (i in 0 until contactList.size) {
            if (contactList[i] is DataCallLog && (contactList[i] as DataCallLog).phoneNumber == newLog.phoneNumber) {
                contactList[i] = newLog
                Log.e("_SelectedContactHistoryActivity", "inside recycler $i :: $newLog")
                notifyItemChanged(i)
                break
            }
        }
    }
}
