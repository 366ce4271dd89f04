/*
 * Feeds a RecyclerView with a mixed list of contact rows, letter-header rows and native-ad slots.
 * The caller passes a list of CoreContact? to setContacts or updateList. getItemViewType maps each
 * entry to its own type field, or to 1 when the entry is null, and onCreateViewHolder picks the
 * header or contact binding from that. onBindViewHolder then fills either a contact row, an ad
 * container filled through ShowNativeClass, or a header row. Taps on contact rows go to
 * onClickContact, while header rows ignore taps.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.ItemContactBinding
import com.torteren.contacts.callhistory.databinding.ItemContactHeaderBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.visible
import com.sk.Ad.ShowNativeClass

/**
 * The context must be an AppCompatActivity whenever the list holds null entries, because binding
 * an ad slot casts it.
 */
@SuppressLint("NotifyDataSetChanged")
class ContactAdapter(private val context: Context, private val onClickContact: (DataContact) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Null entries are placeholders for native ads
    private var listOfFavorites: List<CoreContact?> = listOf()
    var firstCounter = 0
    /**
     * Replaces the whole list and rebinds every row; updateList does exactly the same, so either
     * can be used.
     */
    fun setContacts(list: List<CoreContact?>) {
        this.listOfFavorites = list
        notifyDataSetChanged()
    }

    class FavoriteContactHolder(val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ContactHeaderHolder(val binding: ItemContactHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Type 0 gets the header layout and every other type gets the contact layout, including the 1
     * that null ad slots map to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ContactHeaderHolder(ItemContactHeaderBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            FavoriteContactHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    /**
     * A null entry has no type, so it falls back to 1 and shares the contact layout;
     * onBindViewHolder then shows the ad container instead of the content.
     */
    override fun getItemViewType(position: Int): Int {
        return listOfFavorites[position]?.type ?: 1
    }

    override fun getItemCount(): Int {
        return listOfFavorites.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        when (h.itemViewType) {
            1 -> {
                val holder = (h as FavoriteContactHolder)
                // The cast is nullable, so an ad slot yields null here rather than throwing.
                val contact = listOfFavorites[holder.adapterPosition] as DataContact?
                if (contact == null) {
                    // Both branches set the visibility of the ad and content containers because a
                    // recycled holder may previously have shown the other kind of row.
                    // removeAllViews drops any ad view left from an earlier bind before a new one
                    // is added.
                    holder.binding.layoutAd.visible()
                    holder.binding.layoutContent.gone()
                    holder.binding.layoutAd.removeAllViews()
                    // This is the index of the first null entry, or -1 if there is none. For
                    // [header, contact, null, contact, null] it is 2, so the slot at position 2 is
                    // passed true and the slot at 4 is passed false.
                    val index =
                        listOfFavorites.withIndex().find { it.value == null }?.index ?: -1

                    if (position == index) {
                        ShowNativeClass.showContactListAds(
                            context as AppCompatActivity,
                            holder.binding.layoutAd,
                            true
                        )
                    } else {
                        ShowNativeClass.showContactListAds(
                            context as AppCompatActivity,
                            holder.binding.layoutAd,
                            false
                        )
                    }

                } else {
                    holder.binding.layoutAd.gone()
                    holder.binding.layoutContent.visible()
                }
                // Runs only for real contacts; for an ad slot contact is null and the whole block
                // is skipped.
                contact?.apply {

                    holder.binding.apply {
                        // An empty number list shows a placeholder; otherwise only the first
                        // number's normalized form is shown.
                        tvPhoneNumber.text = if (contactNumber.isEmpty()) {
                            "(No Number)"
                        } else {
                            contactNumber.first().normalizedNumber
                        }

                        Log.d("TAG_NAME_ISSUE", "onBindViewHolder: ${firstNameOriginal.ifEmpty { "(No Name)" }}")
                        tvTitle.text = firstNameOriginal.ifEmpty { "(No Name)" }
                        // When bgColor is null, the app_color resource is used instead.
                        ivLogo.setCardBackgroundColor(
                            bgColor ?: ContextCompat.getColor(context, R.color.app_color)
                        )
                        // With a photo, Glide loads it and both the letter and the default image
                        // are hidden; without one, the default image is shown.
                        if (contactPhotoUri != null) {
                            Glide.with(context).load(contactPhotoUri).into(ivThumbImage)
                            tvFirstLetter.gone()
                            ivThumbImage.visible()
                            ivThumbImageDefault.gone()
                        } else {
                            ivThumbImageDefault.visible()
                            ivThumbImage.gone()
                        }
                        // The listener is set again on every bind, so a recycled holder always
                        // reports its current contact.
                        root.setOnClickListener {
                            onClickContact.invoke(contact)
                        }
                    }


                }
            }

            0 -> {
                val holder = (h as ContactHeaderHolder)
                // This cast throws if an entry typed 0 is not a DataContactHeader.
                val headerContact = (listOfFavorites[holder.adapterPosition] as DataContactHeader)
                val contact = headerContact.mContact
                holder.binding.apply {
                    // The letter badge comes from getNameToDisplay, while the title uses
                    // firstNameOriginal.
                    tvFirstLetter.text = contact.getNameToDisplay().makeFirstLetter()
                    tvHeader.text = headerContact.contactHeading.makeFirstLetter()

                    Log.d("TAG_NAME_ISSUE", "onBindViewHolder: ${contact.firstNameOriginal.ifEmpty { "(No Name)" }}")
                    tvTitle.text =
                        contact.firstNameOriginal.ifEmpty { "(No Name)" }
                    ivLogo.setCardBackgroundColor(
                        contact.bgColor ?: ContextCompat.getColor(context, R.color.app_color)
                    )
                    if (contact.contactPhotoUri != null) {
                        Glide.with(context).load(contact.contactPhotoUri).into(ivThumbImage)
                        tvFirstLetter.gone()
                        ivThumbImage.visible()
                    } else {
                        tvFirstLetter.visible()
                        ivThumbImage.gone()
                    }

                    // The empty listener replaces any earlier one, so taps on header rows do
                    // nothing.
                    root.setOnClickListener { }
                }
            }
        }
    }

    fun updateList(list: List<CoreContact?>) {
        this.listOfFavorites = list
        notifyDataSetChanged()
    }

}
