/*
 * Shows navigation menu entries, each with a title and an icon, and passes the tapped entry to the
 * callback. The adapter keeps no list of its own. It calls getNavigationMenu for the count and
 * again on every bind, so that call has to return the same entries in the same order each time.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.databinding.ItemNavigationMenuBinding
import com.torteren.contacts.callhistory.presentation.util.DataNavigationMenu
import com.torteren.contacts.callhistory.presentation.util.getNavigationMenu

class NavigationMenuAdapter(private val context: Context, private val onClickNavigationMenu: (DataNavigationMenu) -> Unit) :
    RecyclerView.Adapter<NavigationMenuAdapter.PermissionHolder>() {

    class PermissionHolder(val binding: ItemNavigationMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val item = ItemNavigationMenuBinding.inflate(LayoutInflater.from(context))

        return PermissionHolder(item)
    }

    override fun getItemCount(): Int {
        // Reads the size from a fresh getNavigationMenu call, so it must agree with the list read
        // in onBindViewHolder.
        return context.getNavigationMenu().size
    }

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        // The entry is looked up by adapterPosition in a new getNavigationMenu result.
        val data = context.getNavigationMenu()[holder.adapterPosition]
        val binding = holder.binding
        binding.apply {
            tvTitle.text = data.title
            ivLogo.setImageResource(data.icon)
            root.setOnClickListener {
                onClickNavigationMenu(data)
            }
        }
    }
}
