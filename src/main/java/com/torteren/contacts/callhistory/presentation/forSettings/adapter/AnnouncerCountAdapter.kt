/*
 * Shows each value from getAnnounceCount() as a row and marks the row equal to the int saved under
 * "announcerCount". A tap sends the value to onClickTheme, saves it under that key and rebinds
 * every row, so the mark moves to the tapped row.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNnounceLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.getAnnounceCount
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class AnnouncerCountAdapter(
    private val context: Context, private val onClickTheme: (number: Int) -> Unit

) : RecyclerView.Adapter<AnnouncerCountAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ItemNnounceLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(ItemNnounceLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        // getAnnounceCount() is called again here and in each bind, not cached, so the row count
        // and the bound values come from separate calls.
        return getAnnounceCount().size
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        holder.binding.apply {
            val data = getAnnounceCount()[holder.adapterPosition]
            tvTitle.text = data.toString()


            // With nothing saved, the fallback 1 is compared. For values 1, 2 and 3, the first row
            // is marked.
            if ((context as Activity).getContactPreference().getInt(
                    "announcerCount", 1
                ) == data
            ) {
                ivDownload.visible()
            } else {
                ivDownload.gone()
            }

            root.setOnClickListener {
                // The callback runs before the write below, so anything it reads from this
                // preference still holds the earlier value.
                onClickTheme.invoke(data)
                // commit() writes synchronously, so the full rebind on the next line already reads
                // the new value.
                context.getContactPreference().edit().putInt("announcerCount", data).commit()
                notifyDataSetChanged()
            }
        }
    }
}
