/*
 * Shows the device's SIM accounts as a list of tappable rows and passes the tapped account to the
 * caller's callback. The owner fills the list through setSimList. Each bind picks a tint from the
 * thumb_color resource array by a counter that lives across all binds. The row is labelled by its
 * position and shows the account's phone number.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallLogs.SIMAccount
import com.torteren.contacts.callhistory.databinding.ItemSimListBinding

class SimAdapter(
    private val context: Context,
    private val onClickSim: (sim: SIMAccount) -> Unit
) : RecyclerView.Adapter<SimAdapter.PermissionHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setSimList is called.
     */
    private var listOfSim: ArrayList<SIMAccount> = ArrayList()

    /**
     * Counts binds rather than positions, so a row's tint depends on how many binds came before it
     * and can change when the row is rebound.
     */
    private var colorPosition = 0

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    fun setSimList(list: ArrayList<SIMAccount>) {
        this.listOfSim = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val binding = ItemSimListBinding.inflate(LayoutInflater.from(context))
        return PermissionHolder(binding)
    }

    override fun getItemCount(): Int = listOfSim.size

    class PermissionHolder(val binding: ItemSimListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {

        val item = listOfSim[holder.adapterPosition]

        /**
         * With five colours the counter runs 1, 2, 3, then resets to 0 on reaching 4, so index 4
         * is never used.
         */
        colorPosition++
        val thumbColors = context.resources.getIntArray(R.array.thumb_color)
        if (colorPosition >= thumbColors.size - 1) {
            colorPosition = 0
        }

        holder.binding.let {

            it.ivLogo.setColorFilter(thumbColors[colorPosition])

            // Numbered from one, so position 0 reads "SIM 1".
            it.tvTitle.text = "SIM ${position + 1}"
            it.tvReasonToAsk.text = item.phoneNumber


            it.root.setOnClickListener {
                onClickSim(item)
            }

        }


    }

}
