/*
 * Lists the permissions from getPermissionList, each with its title and the reason it is asked
 * for. The list is read only and has no click handling. Both the count and each bind call
 * getPermissionList again, so the result has to keep its size and order between calls.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemPermissionListBinding
import com.torteren.contacts.callhistory.presentation.util.getPermissionList

class PermissionListAdapter(private val context: Context) :
    RecyclerView.Adapter<PermissionListAdapter.PermissionHolder>() {

    class PermissionHolder(val binding: ItemPermissionListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val item = ItemPermissionListBinding.inflate(LayoutInflater.from(context))

        return PermissionHolder(item)
    }

    override fun getItemCount(): Int {
        // Recomputed on every call, and has to match the list indexed in onBindViewHolder.
        return getPermissionList(context).size
    }

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        val data = getPermissionList(context)[holder.adapterPosition]
        val binding = holder.binding
        binding.apply {
            tvTitle.text = data.title
            tvReasonToAsk.text = data.reasonForAsk
        }
    }
}
