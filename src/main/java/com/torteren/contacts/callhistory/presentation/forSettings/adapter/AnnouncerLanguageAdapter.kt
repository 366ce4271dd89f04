/*
 * Lists the entries of getTtsLanguageList() by displayName and marks the entry whose languageCode
 * equals the string saved under "announcerLanguage", or "en" when unset. A tap hands the
 * DataAnnouncerLanguage to onClickTheme, stores its languageCode and rebinds all rows, so only the
 * rows matching the stored code show ivDownload.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNnounceLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.DataAnnouncerLanguage
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getTtsLanguageList
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class AnnouncerLanguageAdapter(
    private val context: Context, private val onClickTheme: (language: DataAnnouncerLanguage) -> Unit
) : RecyclerView.Adapter<AnnouncerLanguageAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ItemNnounceLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(ItemNnounceLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return context.getTtsLanguageList().size
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        holder.binding.apply {
            // The list is fetched again on each bind instead of being kept in the adapter.
            val data = context.getTtsLanguageList()[holder.adapterPosition]
            tvTitle.text = data.displayName


            // Kotlin == compares the strings by content. If nothing is saved and no entry has code
            // "en", no row shows the mark.
            if ((context as Activity).getContactPreference().getString(
                    "announcerLanguage", "en"
                ) == data.languageCode
            ) {
                ivDownload.visible()
            } else {
                ivDownload.gone()
            }

            root.setOnClickListener {
                // The callback is invoked before the new code is stored, so a read of this
                // preference inside it returns the previous code.
                onClickTheme.invoke(data)
                // commit() returns only after the write, so the notifyDataSetChanged rebind reads
                // the tapped code.
                context.getContactPreference().edit().putString("announcerLanguage", data.languageCode).commit()
                notifyDataSetChanged()
            }
        }
    }
}
