/*
 * Shows a menu of contact options, built once from context.getContactOptions() when the adapter is
 * created. It passes the tapped DataContactOption to onClickNavigationMenu.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemContactOptionsBinding
import com.torteren.contacts.callhistory.presentation.util.DataContactOption
import com.torteren.contacts.callhistory.presentation.util.getContactOptions

@SuppressLint("NotifyDataSetChanged")
class ContactOptionAdapter(
    private val context: Context,
    private val onClickNavigationMenu: (DataContactOption) -> Unit
) :
    RecyclerView.Adapter<ContactOptionAdapter.PermissionHolder>() {

    /**
     * This list is public and mutable; a change made to it shows on screen only after the adapter
     * is notified.
     */
    var listOfOptions: ArrayList<DataContactOption> = context.getContactOptions()

    class PermissionHolder(val binding: ItemContactOptionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val binding = ItemContactOptionsBinding.inflate(LayoutInflater.from(context))
        return PermissionHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfOptions.size
    }

    /**
     * Renames only the entry at index 3 and rebinds that row alone, so the options list must hold
     * at least four entries or this throws.
     */
    fun updateBlock(lable: String) {
        listOfOptions[3].name = lable
        notifyItemChanged(3)
    }

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        val permission = listOfOptions[holder.adapterPosition]
        holder.binding.apply {
            tvTitle.text = permission.name
            ivMessage.setImageResource(permission.icon)
            // The callback receives the same object held in the list, so a name changed by
            // updateBlock is seen by later clicks.
            root.setOnClickListener { onClickNavigationMenu.invoke(permission) }
        }
    }
}
