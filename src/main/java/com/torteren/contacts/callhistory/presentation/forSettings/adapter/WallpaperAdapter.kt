/*
 * Lists image wallpapers loaded by Glide from each item's URL and shows a status icon on each. The
 * wallpaper whose name is saved in the contact preferences gets a selected mark, downloaded ones
 * get no icon, and the rest get a download mark. Items arrive through setWallpaper, while the
 * downloaded-file list is fixed at construction. Every tap hands the item to onClickWallpaper,
 * whether it is downloaded or selected.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forImageWallpapweNew.DataWallpaperNew
import com.torteren.contacts.callhistory.databinding.ItemWallpaperBinding
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getFileNameFromUrl
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

class WallpaperAdapter(
    private val context: Context,
    private val fileList: List<String>,
    private val onClickWallpaper: (DataWallpaperNew) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder>() {

    private var listOfWallpaper: MutableList<DataWallpaperNew?> = mutableListOf()

    /**
     * Appends rather than replaces, then rebinds every row.
     */
    fun setWallpaper(list: List<DataWallpaperNew>?) {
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
        val dwn = listOfWallpaper[holder.adapterPosition]
        Glide.with(context)
            .load(dwn?.url)
            .into(binding.ivWallpaper)
        if (fileList.contains("${dwn?.url?.getFileNameFromUrl()}.jpg")) {
            binding.ivDownload.gone()
        } else {
            binding.ivDownload.visible()
        }
        val sharedPreferences = context.getContactPreference()
        // The saved name is compared without the ".jpg" suffix, unlike the downloaded check; a
        // missing key yields "".
        val savedWallpaperName =
            sharedPreferences.getString("wallpaperName", "") as String // Retrieve saved name
        // Both branches set the drawable explicitly because a reused holder may still show the
        // icon from its previous item.
        if (savedWallpaperName == dwn?.url?.getFileNameFromUrl()) {
            binding.ivDownload.visible()
            binding.ivDownload.setImageResource(R.drawable.ic_selected) // Set selected icon

        } else {
            if (fileList.contains("${dwn?.url?.getFileNameFromUrl()}.jpg")) {
                binding.ivDownload.gone()
            } else {
                binding.ivDownload.visible()
                binding.ivDownload.setImageResource(R.drawable.ic_download)

            }
        }


        binding.root.setOnClickListener {
            onClickWallpaper(dwn!!)
        }

    }

    override fun getItemCount() = listOfWallpaper.size
}
