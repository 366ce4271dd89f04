/*
 * Lists the entries of getAnnounceRepeatTime() by name and marks the entry whose interval equals
 * the long saved under "announcerDuration", or 1000 when nothing is saved. Tapping a row passes
 * its DataAnnounceRepeat to onClickTheme, saves its interval under that key and redraws every row,
 * so the mark follows the saved interval.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNnounceLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.DataAnnounceRepeat
import com.torteren.contacts.callhistory.presentation.util.getAnnounceRepeatTime
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class AnnouncerDurationAdapter(
    private val context: Context, private val onClickTheme: (data: DataAnnounceRepeat) -> Unit
) : RecyclerView.Adapter<AnnouncerDurationAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ItemNnounceLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(ItemNnounceLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return context.getAnnounceRepeatTime().size
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        holder.binding.apply {
            // The entry is fetched again from getAnnounceRepeatTime() on every bind, and the index
            // comes from holder.adapterPosition.
            val data = context.getAnnounceRepeatTime()[holder.adapterPosition]
            tvTitle.text = data.name


            // The match is on interval, not name. Two entries sharing an interval are both marked,
            // and with nothing saved any entry with interval 1000 is marked.
            if ((context as Activity).getContactPreference().getLong(
                    "announcerDuration", 1000
                ) == data.interval
            ) {
                ivDownload.visible()
            } else {
                ivDownload.gone()
            }

            root.setOnClickListener {
                // The callback fires before the interval is stored, so it sees the earlier
                // preference value.
                onClickTheme.invoke(data)
                // Only the interval is stored, not the name. commit() completes before
                // notifyDataSetChanged, so the redraw compares against the new interval.
                context.getContactPreference().edit().putLong("announcerDuration", data.interval).commit()
                notifyDataSetChanged()
            }
        }
    }
}
