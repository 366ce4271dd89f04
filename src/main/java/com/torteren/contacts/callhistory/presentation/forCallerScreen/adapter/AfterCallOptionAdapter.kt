/*
 * Shows the after-call option cards, each with an icon, tint, title and background colour, and
 * hands the tapped option to onClickOption. The option list comes from
 * context.getAfterCallOptions(isNeedToSave). It is fetched again in getItemCount and on every
 * bind, so both calls must see the same flag for the count and positions to agree.
 * setContactNeedToSave changes that flag and redraws the whole list.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.databinding.ItemAfterCallBinding
import com.torteren.contacts.callhistory.presentation.util.getAfterCallOptions
import com.torteren.contacts.callhistory.presentation.util.DataAfterCallOption

class AfterCallOptionAdapter(
    private val context: Context,
    private val onClickOption: (DataAfterCallOption) -> Unit
) : RecyclerView.Adapter<AfterCallOptionAdapter.AfterCallOptionHolder>() {
    /**
     * This value is nullable and is passed unchanged to getAfterCallOptions. It starts false and
     * changes only through setContactNeedToSave.
     */
    private var isNeedToSave: Boolean? = false
    /**
     * Calling this with no argument resets the flag to false. notifyDataSetChanged is needed
     * because the count and the bound items are both computed from the flag.
     */
    fun setContactNeedToSave( needToSave: Boolean? = false) {
        isNeedToSave = needToSave
        notifyDataSetChanged()
    }
    class AfterCallOptionHolder(val binding: ItemAfterCallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterCallOptionHolder {
        return AfterCallOptionHolder(
            ItemAfterCallBinding.inflate(
                LayoutInflater.from(context)
            )
        )
    }

    override fun getItemCount(): Int {
        return context.getAfterCallOptions(isNeedToSave).size
    }

    override fun onBindViewHolder(holder: AfterCallOptionHolder, position: Int) {
        holder.binding.apply {
            // The list is read again for the current flag and indexed by adapterPosition rather
            // than the position parameter.
            val data = context.getAfterCallOptions(isNeedToSave)[holder.adapterPosition]
            ivLogo.setImageResource(data.icon)
            ivLogo.setColorFilter(data.tintColor)
            tvTitle.text = data.name
            cardView.setCardBackgroundColor(data.bgColor)
            // The listener captures this bind's data, so a tap reports the option last bound to
            // this holder.
            root.setOnClickListener {
                onClickOption(data)
            }

        }
    }

}
