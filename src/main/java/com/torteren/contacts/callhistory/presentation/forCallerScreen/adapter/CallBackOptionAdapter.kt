/*
 * Shows the callback option cards from context.getCallbackOptions(), each with an icon, tint,
 * title and background colour, and hands the tapped option to onClickOption. The adapter keeps no
 * state of its own. The option list is fetched afresh in getItemCount and again on every bind, so
 * the count and each item come from separate calls.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.databinding.ItemAfterCallBinding
import com.torteren.contacts.callhistory.presentation.util.getCallbackOptions
import com.torteren.contacts.callhistory.presentation.util.DataAfterCallOption

class CallBackOptionAdapter(
    private val context: Context,
    private val onClickOption: (DataAfterCallOption) -> Unit
) : RecyclerView.Adapter<CallBackOptionAdapter.AfterCallOptionHolder>() {
    class AfterCallOptionHolder(val binding: ItemAfterCallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterCallOptionHolder {
        return AfterCallOptionHolder(
            ItemAfterCallBinding.inflate(
                LayoutInflater.from(context)
            )
        )
    }

    override fun getItemCount(): Int {
        return context.getCallbackOptions().size
    }

    override fun onBindViewHolder(holder: AfterCallOptionHolder, position: Int) {
        holder.binding.apply {
            // The lookup assumes getCallbackOptions returns at least as many entries as the count
            // reported earlier.
            val data = context.getCallbackOptions()[holder.adapterPosition]
            ivLogo.setImageResource(data.icon)
            ivLogo.setColorFilter(data.tintColor)
            tvTitle.text = data.name
            cardView.setCardBackgroundColor(data.bgColor)
            // Each rebind replaces the listener, so a tap passes the option most recently bound to
            // this holder.
            root.setOnClickListener {
                onClickOption(data)
            }

        }
    }

}
