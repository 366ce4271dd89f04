/*
 * Lists device ringtones from DataAudio items using the same row layout as the
 * downloadable-ringtone list. Every bind hides the download icon, and a tap passes the row's item
 * to onClickRingtone. setRingtone swaps in the caller's list and rebinds every row.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.data.forAudio.DataAudio
import com.torteren.contacts.callhistory.databinding.ItemRingtoneBinding
import com.torteren.contacts.callhistory.presentation.util.invisible

class SystemRingtoneAdapter(private val context: Context, private val onClickRingtone: (DataAudio) -> Unit) : RecyclerView.Adapter<SystemRingtoneAdapter.RingtoneHolder>() {

    private var listOfRingtone: List<DataAudio> = emptyList()
    /**
     * This keeps the caller's list object itself, not a copy. Later changes to that list show up
     * only after something triggers a rebind.
     */
    fun setRingtone(list: List<DataAudio>) {
        listOfRingtone = list
        notifyDataSetChanged()
    }

    class RingtoneHolder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneHolder {
        val binding = ItemRingtoneBinding.inflate(LayoutInflater.from(context))
        return RingtoneHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfRingtone.size
    }

    override fun onBindViewHolder(holder: RingtoneHolder, position: Int) {

        val bind = holder.binding
        val data = listOfRingtone[holder.adapterPosition]
        bind.tvTitle.text = data.name

        // This runs on every bind, so a recycled holder never shows the icon.
        bind.ivDownload.invisible()
        bind.root.setOnClickListener {
            onClickRingtone.invoke(data)
        }
    }

}
