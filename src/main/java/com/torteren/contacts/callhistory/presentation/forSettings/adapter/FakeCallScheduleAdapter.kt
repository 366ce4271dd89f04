/*
 * Lists the schedule time intervals from context.getTimeIntervals() by name. Tapping a row passes
 * its TimeInterval to onClickTheme and saves its durationInMillis under "selectedScheduleTime".
 * Like the launch-page list, it holds no data of its own, so the count and each row depend on
 * getTimeIntervals() returning the same list on every call.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNnounceLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.TimeInterval
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getTimeIntervals
import com.torteren.contacts.callhistory.presentation.util.gone

class FakeCallScheduleAdapter(
    private val context: Context,
    private val onClickTheme: (TimeInterval) -> Unit,
) : RecyclerView.Adapter<FakeCallScheduleAdapter.ThemeHolder>() {
    class ThemeHolder(val binding: ItemNnounceLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(ItemNnounceLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return context.getTimeIntervals().size
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        holder.binding.apply {
            val data = context.getTimeIntervals()[holder.adapterPosition]
            tvTitle.text = data.name
            // The icon is hidden on every row, so no row shows which interval is currently stored.
            ivDownload.gone()
            root.setOnClickListener {
                onClickTheme(data)
                // The save is synchronous, so the stored duration is in place before
                // notifyDataSetChanged runs and before anything reads it next.
                context.getContactPreference().edit(commit = true) {
                    putLong("selectedScheduleTime", data.durationInMillis)
                }
                notifyDataSetChanged()
            }
        }
    }
}
