/*
 * Lists the current telecom Call objects. Each row shows the caller's name or number, either a
 * photo or a first-letter placeholder, and a button that ends that call. setCalls swaps in a new
 * list and redraws everything. Contact details arrive through getCallContact's callback, and the
 * views are updated inside runOnUiThread, so context must be an Activity because it is cast to
 * one.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter

import android.app.Activity
import android.content.Context
import android.telecom.Call
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.databinding.ItemManageCallBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getCallContact
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter

class ManageCallAdapter(
    private val context: Context,
    private val onClickEnd: () -> Unit
) : RecyclerView.Adapter<ManageCallAdapter.MangeCallHolder>() {

    /**
     * setCalls replaces this reference with the caller's list rather than copying the items.
     */
    private var listPfCalls = emptyList<Call>()

    fun setCalls(list: List<Call>) {
        listPfCalls = list
        notifyDataSetChanged()
    }

    class MangeCallHolder(val binding: ItemManageCallBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangeCallHolder {
        return MangeCallHolder(
            ItemManageCallBinding.inflate(
                LayoutInflater.from(context)
            )
        )
    }

    override fun getItemCount(): Int {
        return listPfCalls.size
    }

    override fun onBindViewHolder(holder: MangeCallHolder, position: Int) {
        // The Call is read once per bind, so the contact lookup and the end button act on the same
        // Call.
        val call = listPfCalls[holder.adapterPosition]
        holder.binding.apply {
            getCallContact(
                context,
                call,
            ) { data ->
                (context as Activity).runOnUiThread {
                    // When the name is null, the title falls back to the number. For example, name
                    // null and number "555" shows "555" in both text views.
                    tvTitle.text = data.name ?: data.number
                    tvTimeAndType.text = data.number
                    // A non-empty photoUri shows the image loaded by Glide and hides the letter. A
                    // null or empty one shows the letter instead.
                    if(!data.photoUri.isNullOrEmpty()) {
                        ivThumbImage.visible()
                        tvFirstLetter.gone()
                        Glide.with((context))
                            .load(data.photoUri)
                            .into(ivThumbImage)
                    } else {
                        ivThumbImage.gone()
                        tvFirstLetter.visible()
                        // This uses the same name-or-number fallback as the title.
                        tvFirstLetter.text = (data.name ?: data.number).makeFirstLetter()
                    }
                }
            }
            // onClickEnd runs first, then this row's call is asked to disconnect.
            ivCall.setOnClickListener {
                onClickEnd()
                call.disconnect()
            }
        }
    }
}
