/*
 * Lists the app's pages so the user can choose which page opens at launch, and marks the page
 * whose pageNumber equals the "defaultLaunch" preference (3 when unset). The adapter keeps no list
 * of its own, so the item count and every bound row come from fresh context.getPages() calls, and
 * these must return the same list each time. A tap reports the page, saves its number, and redraws
 * every row so the mark moves.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNnounceLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.DataDefaultLaunch
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getPages
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible

class DefaultLaunchAdapter(
    private val context: Context,
    private val onClickSetting: (DataDefaultLaunch) -> Unit,
) : RecyclerView.Adapter<DefaultLaunchAdapter.DefaultPAgeHolder>() {
    class DefaultPAgeHolder(val binding: ItemNnounceLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultPAgeHolder {
        return DefaultPAgeHolder(ItemNnounceLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return context.getPages().size
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DefaultPAgeHolder, position: Int) {
        val data = context.getPages()[holder.adapterPosition]
        holder.binding.apply {
            tvTitle.text = data.name
            if (context.getContactPreference().getInt("defaultLaunch", 3) == data.pageNumber) {
                ivDownload.visible()
            } else {
                // invisible, unlike gone, still reserves the icon's space, so unmarked rows keep
                // the same layout width.
                ivDownload.invisible()
            }
            root.setOnClickListener {
                onClickSetting.invoke(data)
                // commit = true writes the value synchronously, so the notifyDataSetChanged below
                // already reads the new page number when rows rebind.
                context.getContactPreference().edit(commit = true) {
                    putInt("defaultLaunch", data.pageNumber)
                }
                notifyDataSetChanged()
            }
        }
    }
}
