/*
 * Lists downloadable ringtones and hides a row's download icon when the matching file is already
 * in the offline names list. It takes two inputs: setRingtone supplies the ringtones and
 * refreshOffline supplies the stored file names. Each call rebinds every row. A tap passes the
 * row's DataRingtoneNew to onClickRingtone.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.data.forRingtoneNew.DataRingtoneNew
import com.torteren.contacts.callhistory.databinding.ItemRingtoneBinding
import com.torteren.contacts.callhistory.presentation.util.getFileNameFromUrl
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class RingtoneAdapter(
    private val context: Context,
    private var offline: List<String>,
    private val onClickRingtone: (DataRingtoneNew) -> Unit
) : RecyclerView.Adapter<RingtoneAdapter.RingtoneHolder>() {

    private var listOfRingtone: List<DataRingtoneNew> = emptyList()

    class RingtoneHolder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Call this after a download finishes so the icons are recomputed against the new set of
     * stored names.
     */
    fun refreshOffline(list: List<String>) {
        offline = list
        notifyDataSetChanged()
    }

    /**
     * A null argument keeps the current list but still triggers a full rebind.
     */
    fun setRingtone(list: List<DataRingtoneNew>?) {
        list?.let { listOfRingtone = it }
        notifyDataSetChanged()
    }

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

        // Hide the download icon when the ringtone is already stored offline
        val abc = data.url?.getFileNameFromUrl()
        // The stored name must equal the url's file name plus ".mp3". For example, if
        // getFileNameFromUrl returns "tone", only "tone.mp3" matches. A null url makes the string
        // "null.mp3".
        if (offline.contains("$abc.mp3")) {
            bind.ivDownload.gone()
        } else {
            bind.ivDownload.visible()
        }
        // The lambda captures data from bind time, so the tap reports the item this row was last
        // bound to.
        bind.root.setOnClickListener {
            onClickRingtone.invoke(data)
        }
    }
}
