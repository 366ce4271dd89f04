/*
 * Shows blocked numbers in a list, one row per entry, with each row's number as its title and taps
 * passed to onClickContact. The list starts empty and setBlockList swaps in the caller's list
 * object itself rather than a copy, then redraws every row, so later changes to that list appear
 * only after another notify.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.data.forBlock.DataBlockedNumber
import com.torteren.contacts.callhistory.databinding.ItemBlockNumbersBinding

class BlockNumberAdapter(
    private val context: Context,
    private val onClickContact: (DataBlockedNumber) -> Unit
) : RecyclerView.Adapter<BlockNumberAdapter.BlockHolder>() {
    class BlockHolder(val binding: ItemBlockNumbersBinding) : RecyclerView.ViewHolder(binding.root)

    private var listOfBlock: ArrayList<DataBlockedNumber> = ArrayList()

    fun setBlockList(list: ArrayList<DataBlockedNumber>) {
        listOfBlock = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockHolder {
        return BlockHolder(ItemBlockNumbersBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return listOfBlock.size
    }

    override fun onBindViewHolder(holder: BlockHolder, position: Int) {
        holder.binding.apply {
            // The row's current adapterPosition is read both here and inside the click listener,
            // so a tap reports whatever entry sits at the row when it is tapped, not the entry
            // bound earlier.
            tvTitle.text = listOfBlock[holder.adapterPosition].number
            root.setOnClickListener {
                onClickContact.invoke(listOfBlock[holder.adapterPosition])
            }
        }
    }

}
