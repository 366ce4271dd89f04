/*
 * Lists quick-response messages and treats rows of type 1 differently from the others. Type 1 rows
 * get a gray icon tint and answer a tap with a toast saying default messages can't be deleted.
 * Every other row gets the missed-call tint and passes its item to onClickResponse. setResponse
 * replaces the adapter's own list and rebinds every row.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.databinding.ItemQuickResponseBinding

import java.util.ArrayList

class QuickResponseAdapter(
    private val context: Context,
    private val onClickResponse: (DataQuickResponse) -> Unit
) : RecyclerView.Adapter<QuickResponseAdapter.QuickResponseHolder>() {

    /**
     * The adapter owns this list. setResponse copies the items into it, so later changes to the
     * caller's list are not shown until setResponse runs again.
     */
    private var listOfResponse: ArrayList<DataQuickResponse> = ArrayList()

    fun setResponse(item: List<DataQuickResponse>) {
        // Clearing first makes the call a full replacement rather than an append. Passing an empty
        // list empties the view.
        listOfResponse.clear()
        listOfResponse.addAll(item)
        notifyDataSetChanged()
    }


    class QuickResponseHolder(val binding: ItemQuickResponseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickResponseHolder {
        val binding = ItemQuickResponseBinding.inflate(LayoutInflater.from(context))
        return QuickResponseHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfResponse.size
    }

    override fun onBindViewHolder(holder: QuickResponseHolder, position: Int) {
        val bind = holder.binding
        val sdd = listOfResponse[holder.adapterPosition]
        bind.tvTitle.text = sdd.message

        // Only type exactly 1 counts as a default message. Any other value, such as 0 or 2, gets
        // the missed_call_color tint.
        if (listOfResponse[holder.adapterPosition].type == 1) {
            bind.ivDownload.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.gray)
        } else {
            bind.ivDownload.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.missed_call_color)
        }

        // The click reads the list again through holder.adapterPosition, so it acts on whatever
        // item the row holds at tap time rather than the one captured at bind.
        bind.root.setOnClickListener {
            if (listOfResponse[holder.adapterPosition].type == 1) {
                Toast.makeText(
                    context,
                    context.getString(R.string.can_not_delete_default_message),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                onClickResponse.invoke(listOfResponse[holder.adapterPosition])
            }
        }
    }
}
