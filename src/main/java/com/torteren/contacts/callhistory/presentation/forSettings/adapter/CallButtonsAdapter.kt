/*
 * Lists call-button styles: items of type 0 are the built-in "style0" row, and items of type 1 are
 * downloadable styles showing answer and decline icons. Each row shows a selected mark when the
 * preference "selectedButtonStyle", which defaults to "style0", equals its id. listOfFolderOffline
 * holds the ids already stored on the device and only controls the download icon; refreshOffline
 * replaces it. The adapter never writes the preference itself: it passes the chosen id to
 * onClickWallpaper and then redraws.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.CoreCallButtons
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.DataCallButton
import com.torteren.contacts.callhistory.databinding.ItemCallButtonDefaultBinding
import com.torteren.contacts.callhistory.databinding.ItemCallButtonsBinding
import com.torteren.contacts.callhistory.presentation.dialog.DialogProgress
import com.torteren.contacts.callhistory.presentation.util.downloadAndExtractZip
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class CallButtonsAdapter(
    private val context: Context,
    private var listOfFolderOffline: List<String>,
    private val onClickWallpaper: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class DefaultCallHolder(val binding: ItemCallButtonDefaultBinding) : RecyclerView.ViewHolder(binding.root)
    class WallpaperHolder(val binding: ItemCallButtonsBinding) : RecyclerView.ViewHolder(binding.root)

    private var listOfWallpaper: List<CoreCallButtons> = emptyList()
    private var baseUrl: String = ""
    fun setWallpaper(list: List<CoreCallButtons>) {
        listOfWallpaper = list
        notifyDataSetChanged()
    }


    fun refreshOffline(list:List<String>){
        listOfFolderOffline = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DefaultCallHolder(
                ItemCallButtonDefaultBinding.inflate(
                    LayoutInflater.from(context)
                )
            )
        } else {
            WallpaperHolder(
                ItemCallButtonsBinding.inflate(
                    LayoutInflater.from(context)
                )
            )
        }
    }

    /**
     * Each item's own type field chooses the layout: 0 inflates the default row and any other
     * value inflates the styled row, while binding only handles 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return listOfWallpaper[position].type
    }

    override fun getItemCount(): Int {
        return listOfWallpaper.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        when (h.itemViewType) {
            0 -> {
                val holder = h as DefaultCallHolder
                holder.binding.apply {
                    // Context must be an Activity here, or the cast throws. When nothing has been
                    // saved yet, the lookup defaults to "style0", so the default row is marked.
                    if ((context as Activity).getContactPreference().getString("selectedButtonStyle", "style0") == "style0") {
                        ivSelected.visible()
                    } else {
                        ivSelected.gone()
                    }
                    root.setOnClickListener {
                        onClickWallpaper("style0")
                        // Every row is redrawn so that each one re-reads the preference; the mark
                        // only moves if onClickWallpaper has already stored the new value.
                        notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val holder = h as WallpaperHolder
                // Any item reporting type 1 must be a DataCallButton, or this cast throws.
                val data = listOfWallpaper[holder.adapterPosition] as DataCallButton
                holder.binding.apply {
                    Glide.with(context).load(baseUrl + data.answer).into(icAnswer)
                    Glide.with(context).load(baseUrl + data.decline).into(icDecline)

                    if ((context as Activity).getContactPreference().getString("selectedButtonStyle", "style0") == data.id) {
                        ivSelected.visible()
                    } else {
                        ivSelected.gone()
                    }


                    // For example, with listOfFolderOffline = ["style2"], the row whose id is
                    // "style2" hides the download icon and every other styled row shows it.
                    if (listOfFolderOffline.contains(data.id)) {
                        ivDownload.gone()
                    } else {
                        ivDownload.visible()
                    }

                    // On a tap, a progress dialog is shown, the zip is fetched and extracted by id
                    // on a new thread, and then the dialog is closed and the id is reported on the
                    // UI thread. Both zip and id must be non-null, or the `!!` throws on that
                    // background thread.
                    root.setOnClickListener {
                        val dialog = DialogProgress(context)
                        dialog.show()
                        Thread {
                            (context as Activity).downloadAndExtractZip(data.zip!!, data.id!!)
                            (context as Activity).runOnUiThread {
                                // The dialog and the callback touch views, so they run through
                                // runOnUiThread and not on the download thread.
                                dialog.dismiss()
                                onClickWallpaper(data.id!!)
                            }
                        }.start()
                        // This runs right after the thread starts, before the download finishes
                        // and before onClickWallpaper is called.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
