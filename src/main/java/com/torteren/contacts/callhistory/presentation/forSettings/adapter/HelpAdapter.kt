/*
 * Shows the help screen's questions, each row holding a title and a nested list of that question's
 * answers, which a tap on the row shows or hides. Both the item count and each row's data come
 * from calling context.getHelp(), so the two must return lists of the same size. onBindViewHolder
 * takes the entry at the holder's adapter position and gives its answer list to a new
 * HelpAnswerAdapter. The open or closed state is never stored per question; it is read back from
 * the nested list's visibility.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forHelp.getHelp
import com.torteren.contacts.callhistory.databinding.ItemHelpBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class HelpAdapter(private val context: Context) : RecyclerView.Adapter<HelpAdapter.HelpHolder>() {

    class HelpHolder(val binding: ItemHelpBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        val binding = ItemHelpBinding.inflate(LayoutInflater.from(context))
        return HelpHolder(binding)
    }

    override fun getItemCount(): Int {
        return context.getHelp().size
    }

    override fun onBindViewHolder(holder: HelpHolder, position: Int) {
        val bind = holder.binding
        val values = context.getHelp()
        val data = values[holder.adapterPosition]
        bind.tvTitle.text = data.questions
        // Each bind builds a fresh answer adapter, so a recycled row never shows the previous
        // question's answers.
        val answerAdapter = HelpAnswerAdapter(context, data.answer)
        bind.rcvHelp.adapter = answerAdapter
        // A span count of 1 lays the answers out in a single column, one per line.
        bind.rcvHelp.layoutManager = GridLayoutManager(bind.rcvHelp.context, 1)

        // Hidden nested list means show it with the down arrow; visible means hide it with the up
        // arrow.
        bind.root.setOnClickListener {
            if (bind.rcvHelp.isVisible) {
                bind.ivCall.setImageResource(R.drawable.ic_arrow_up)
                bind.rcvHelp.gone()
            } else {
                bind.ivCall.setImageResource(R.drawable.ic_arrow_down)
                bind.rcvHelp.visible()
            }
        }
    }
}
