/*
 * Shows a list of languages from ModelLanguage entries and highlights the one chosen row.
 * onCreateViewHolder inflates layout_language, and MyViewHolder caches its child views.
 * onBindViewHolder compares each position with selectedPos to choose selected or plain styling,
 * and shows an intro card on row 0 while selectedPos is -1. A tap stores the new position, reports
 * it to the listener and redraws every row. selectedPos is the only mutable state, and binding and
 * the click handler share it.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd.Adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Model.ModelLanguage

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * selectedPos is the index of the highlighted row; -1 means no row is selected yet, which also
 * turns on the intro card for row 0.
 */
class AdapterLanguage(
    private val activity: Context,
    private val dataList: ArrayList<ModelLanguage>,
    private var selectedPos: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterLanguage.MyViewHolder>() {

    /**
     * Each id must exist in layout_language, because a missing view leaves null in a non-null
     * property and fails as soon as the holder is built.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: CircleImageView = itemView.findViewById(R.id.ivIcon)
        val ivIcon1: CircleImageView = itemView.findViewById(R.id.ivIcon1)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val llMain: LinearLayout = itemView.findViewById(R.id.llMain)
        val llMain1: LinearLayout = itemView.findViewById(R.id.llMain1)
        val introBg: ImageView = itemView.findViewById(R.id.introBg)
        val ivIntroIcon: CircleImageView = itemView.findViewById(R.id.ivIntroIcon)
        val ivIntroIcon1: CircleImageView = itemView.findViewById(R.id.ivIntroIcon1)
        val tvIntroName: TextView = itemView.findViewById(R.id.tvIntroName)
        val llIntro: RelativeLayout = itemView.findViewById(R.id.llIntro)
    }

    /**
     * Receives the tapped row's position after selectedPos has been updated but before the rows
     * are redrawn.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false so RecyclerView can add the row to the parent itself.
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.layout_language, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {

            // The two icon views trade places: ivIcon1 is shown only on the selected row and
            // ivIcon on all others, and both get the same image further down.
            if (selectedPos == position) {
                holder.ivSelect.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_selected
                    )
                )
                holder.llMain.background = AppCompatResources.getDrawable(activity, R.drawable.white_btn_selected_bg)
                holder.ivIcon1.visibility = View.VISIBLE
                holder.ivIcon.visibility = View.GONE
            } else {
                holder.ivSelect.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_select
                    )
                )
                holder.llMain.background = AppCompatResources.getDrawable(activity, R.drawable.white_btn_bg)
                holder.ivIcon1.visibility = View.GONE
                holder.ivIcon.visibility = View.VISIBLE
            }
            // Example: with selectedPos -1, row 0 hides llMain1 and shows llIntro while rows 1 and
            // up look normal; after any tap, the rebind returns row 0 to the normal layout.
            if (selectedPos == -1 && position == 0) {
                holder.llMain1.visibility = View.GONE
                holder.llIntro.visibility = View.VISIBLE
                // The intro background is picked from the night-mode setting at bind time, so a
                // theme change shows only after the rows are bound again.
                if (isNightMode()) {
                    holder.introBg.setImageResource(R.drawable.ic_language_intro_bg_dark)
                } else {
                    holder.introBg.setImageResource(R.drawable.ic_language_intro_bg)
                }
            } else {
                holder.llMain1.visibility = View.VISIBLE
                holder.llIntro.visibility = View.GONE
            }
            // Both the normal and the intro views are filled on every bind, so switching between
            // them needs only a visibility change.
            holder.tvName.text = dataList[position].name
            holder.ivIcon.setImageResource(dataList[position].resource)
            holder.ivIcon1.setImageResource(dataList[position].resource)
            holder.tvIntroName.text = dataList[position].name
            holder.ivIntroIcon.setImageResource(dataList[position].resource)
            holder.ivIntroIcon1.setImageResource(dataList[position].resource)

            // The closure keeps the position from bind time; notifyDataSetChanged rebinds every
            // row, which restyles the old and new selected rows and refreshes these closures.
            holder.itemView.setOnClickListener {
                selectedPos = position
                listener.onItemClick(position)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun isNightMode(): Boolean {
        // The mask isolates the night bits of uiMode; only UI_MODE_NIGHT_YES counts as night, so
        // an undefined mode is treated as day.
        val darkModeFlag =
            activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return darkModeFlag == Configuration.UI_MODE_NIGHT_YES

    }
}
