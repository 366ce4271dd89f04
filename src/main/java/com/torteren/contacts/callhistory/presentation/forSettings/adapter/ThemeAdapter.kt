/*
 * Lists the themes from context.getThemeList() and marks the row whose type matches the stored
 * "selectedTheme" preference, which defaults to "System_default". A tap first passes the theme to
 * onClickTheme and then rebinds every row. That order lets each row re-read the preference, so the
 * mark moves only if the callback has already saved the new choice.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.data.forTheme.DataTheme
import com.torteren.contacts.callhistory.data.forTheme.getThemeList
import com.torteren.contacts.callhistory.databinding.ItemThemeBinding
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible

class ThemeAdapter(private val context: Context, private val onClickTheme: (DataTheme) -> Unit) : RecyclerView.Adapter<ThemeAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        val binding = ItemThemeBinding.inflate(LayoutInflater.from(context))
        return ThemeHolder(binding)
    }

    override fun getItemCount(): Int {
        return context.getThemeList().size
    }

    /**
     * The annotation silences lint's warning about the full-list refresh in the click listener.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {

        val bind = holder.binding
        val data = context.getThemeList()[holder.adapterPosition]
        bind.tvTitle.text = data.name

        // The context is cast to Activity, so constructing the adapter with any other kind of
        // Context throws a ClassCastException on the first bind.
        val selected  = (context as Activity).getContactPreference().getString("selectedTheme", "System_default")
        if (selected == data.type) {
            bind.ivDownload.visible()
        }else {
            bind.ivDownload.invisible()
        }

        bind.ivLogo.setImageResource(data.icon)
        bind.root.setOnClickListener {
            onClickTheme.invoke(data)
            // The rebind re-runs the preference check for every row, clearing the old mark and
            // setting the new one.
            notifyDataSetChanged()
        }
    }
}
