/*
 * Shows quick-response messages as tappable rows and passes the tapped DataQuickResponse to
 * onClickResponse. setResponse copies the given items into the adapter's own list, so later
 * changes to the caller's list don't reach it, and then redraws everything. Each row shows only
 * the message text.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.databinding.ItemQuickResponseAfterCallBinding

class QuickResponseAfterCallAdapter(
    private val context: Context,
    private val onClickResponse: (DataQuickResponse) -> Unit
) : RecyclerView.Adapter<QuickResponseAfterCallAdapter.QuickResponseHolder>() {
    /**
     * The adapter owns this list and changes it in place, and only through setResponse.
     */
    private var listOfResponse = arrayListOf<DataQuickResponse>()
    fun setResponse(item:List<DataQuickResponse>) {
        // Clearing before adding means the items are replaced rather than appended. An empty input
        // leaves zero rows.
        listOfResponse.clear()
        listOfResponse.addAll(item)
        notifyDataSetChanged()
    }
    class QuickResponseHolder(val binding: ItemQuickResponseAfterCallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickResponseHolder {
        return QuickResponseHolder(
            ItemQuickResponseAfterCallBinding.inflate(
                LayoutInflater.from(context)
            )
        )
    }

    override fun getItemCount(): Int {
        return listOfResponse.size
    }

    override fun onBindViewHolder(holder: QuickResponseHolder, position: Int) {
        holder.binding.apply {
            tvTitle.text = listOfResponse[holder.adapterPosition].message
            root.setOnClickListener {
                // The item is looked up at tap time through the holder's current adapterPosition,
                // not captured at bind time.
                onClickResponse(listOfResponse[holder.adapterPosition])
            }
        }
    }

}
