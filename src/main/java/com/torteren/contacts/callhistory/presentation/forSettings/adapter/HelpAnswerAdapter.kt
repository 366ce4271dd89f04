/*
 * Shows the answer lines of a single help question as plain text rows. HelpAdapter creates one of
 * these for each question it binds and passes in that question's answer list. The list is fixed at
 * construction.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.databinding.ItemHelpAnswerBinding

import java.util.ArrayList

class HelpAnswerAdapter(private val context: Context, private val answer: ArrayList<String>) :
    RecyclerView.Adapter<HelpAnswerAdapter.HelpHolder>() {

    class HelpHolder(val binding: ItemHelpAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        val binding = ItemHelpAnswerBinding.inflate(LayoutInflater.from(context))
        return HelpHolder(binding)
    }

    override fun getItemCount(): Int {
        return answer.size
    }

    override fun onBindViewHolder(holder: HelpHolder, position: Int) {
        val bind = holder.binding
        // The count and the lookup both read the same list, so every adapter position maps to one
        // answer string.
        val data = answer[holder.adapterPosition]
        bind.tvTitle.text = data
    }
}
