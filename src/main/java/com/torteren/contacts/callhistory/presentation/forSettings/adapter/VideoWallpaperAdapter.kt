/*
 * Shows video wallpapers in a RecyclerView, with each item's preview loaded by Glide from its
 * video URL, and marks which ones already exist locally. setWallpaper supplies the items and
 * setPath supplies the local file names, and both trigger a full rebind. An item counts as local
 * when its URL's file name appears in the path list. Local items hide the download icon, and a tap
 * sends onClickWallpaperOffline the cache path; other items keep the icon, and a tap sends the
 * item itself to onClickWallpaper.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.data.forVideoWallpaperNew.DataVideoWallpaperNew
import com.torteren.contacts.callhistory.databinding.ItemWallpaperBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.getFileNameFromUrl
import com.torteren.contacts.callhistory.presentation.util.getFilePathFromCache
import com.torteren.contacts.callhistory.presentation.util.visible

class VideoWallpaperAdapter(
    private val context: Context,
    private var fileList: List<String>,
    private val onClickWallpaper: (DataVideoWallpaperNew) -> Unit,
    private val onClickWallpaperOffline:(String) -> Unit
) : RecyclerView.Adapter<VideoWallpaperAdapter.WallpaperHolder>() {

    /**
     * Grows only through setWallpaper, which appends, so calling it twice keeps the earlier items.
     */
    private var listOfWallpaper: MutableList<DataVideoWallpaperNew?> = mutableListOf()

    fun setPath(list: List<String>) {
        fileList = list
        notifyDataSetChanged()
    }

    fun setWallpaper(list: List<DataVideoWallpaperNew>?) {
        list?.let {
            listOfWallpaper.addAll(it)
        }
        notifyDataSetChanged()
    }


    class WallpaperHolder(val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WallpaperHolder {
        return WallpaperHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(context)))
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(
        holder: WallpaperHolder,
        position: Int,
    ) {
        
        val binding = holder.binding
        val dvwn = listOfWallpaper[holder.adapterPosition]
        Glide.with(context)
            .load(dvwn?.video)
            .into(binding.ivWallpaper)
        if (fileList.contains(dvwn?.video?.getFileNameFromUrl() ?: "")) {
            binding.ivDownload.gone()
        } else {
            binding.ivDownload.visible()
        }

        binding.root.setOnClickListener {

            if (fileList.contains(dvwn?.video?.getFileNameFromUrl() ?: "")) {
                // For a local item, the callback gets the path that getFilePathFromCache builds
                // from "selectedWallpaperVideo" and the same file name, not the item.
                onClickWallpaperOffline(context.getFilePathFromCache("selectedWallpaperVideo",dvwn?.video?.getFileNameFromUrl()?: ""))
            } else {
                onClickWallpaper(dvwn!!)
            }
        }

    }

    override fun getItemCount() = listOfWallpaper.size
}
