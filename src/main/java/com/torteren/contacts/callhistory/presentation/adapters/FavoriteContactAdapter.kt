/*
 * Shows favourite contacts in a RecyclerView in which null entries stand for native ad slots.
 * Callers replace the whole list through setContacts or updateList, and each of these redraws
 * every row. Each bind either fills the ad container or shows the contact's name, first number,
 * avatar and a call button. Only the first null slot passes true to the ad loader. Tapping a
 * contact row hands that contact to the callback given at construction.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.databinding.ItemContactBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.callUtils.callFromOtherDefault
import com.sk.Ad.ShowNativeClass

/**
 * The context inflates rows, loads photos and resolves colours, and ad rows cast it to
 * AppCompatActivity, so ad rows need an activity here.
 */
class FavoriteContactAdapter(private val context: Context, private val onClickContact: (DataContact) -> Unit) :
    RecyclerView.Adapter<FavoriteContactAdapter.FavoriteContactHolder>() {

    class FavoriteContactHolder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null entry is an ad slot, and the list is empty until a caller sets one, so getItemCount
     * is 0 at first.
     */
    private var listOfFavorites: List<DataContact?> = emptyList()

    /**
     * Keeps the given list reference as it is, and notifyDataSetChanged rebinds every visible row
     * without item animations.
     */
    fun setContacts(list: List<DataContact?>) {
        listOfFavorites = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteContactHolder {
        // Inflated without the parent ViewGroup, so layout params declared on the item root in XML
        // are not applied.
        val item = ItemContactBinding.inflate(LayoutInflater.from(context))

        return FavoriteContactHolder(item)
    }

    override fun getItemCount(): Int {
        return listOfFavorites.size
    }

    override fun onBindViewHolder(holder: FavoriteContactHolder, position: Int) {
        val data = listOfFavorites[holder.adapterPosition]
        val binding = holder.binding

        // a null entry marks an ad slot
        if (data == null) {
            binding.layoutAd.visible()
            binding.layoutContent.gone()
            // Holders are recycled, so the old ad views are cleared before a new ad is requested
            // into the same container.
            binding.layoutAd.removeAllViews()
            // Only the first null gets true; for [A, null, B, null] position 1 passes true and
            // position 3 passes false.
            if (position == listOfFavorites.indexOfFirst { it == null }) {
                ShowNativeClass.showFavouritesListAds(context as AppCompatActivity,binding.layoutAd,true)
            } else {
                ShowNativeClass.showFavouritesListAds(context as AppCompatActivity,binding.layoutAd,false)
            }
        } else {
            binding.layoutAd.gone()
            binding.layoutContent.visible()
        }

        if (data != null) {
            binding.apply {
                tvTitle.text = data.getNameToDisplay().ifBlank { "(No Name)" }
                tvPhoneNumber.text =
                    if (data.contactNumber.isEmpty()) "(No Number)" else data.contactNumber.first().normalizedNumber
                // A contact with no bgColor falls back to the app colour.
                ivLogo.setCardBackgroundColor(data.bgColor ?: ContextCompat.getColor(context, R.color.app_color))
                if (data.contactPhotoUri != null) {
                    Glide.with(context).load(data.contactPhotoUri).into(ivThumbImage)
                    tvFirstLetter.gone()
                    ivThumbImage.visible()
                    ivThumbImageDefault.gone()
                } else {
                    ivThumbImageDefault.visible()
                    ivThumbImage.gone()
                }

                root.setOnClickListener {
                    onClickContact(data)
                }

                // Compares against the placeholder set above, so the call icon shows only when the
                // contact has at least one number.
                if (binding.tvPhoneNumber.text != "(No Number)"){binding.ivCall.visible()}else{binding.ivCall.gone()}

                binding.ivCall.setOnClickListener {
                    ContactApp.logAppEvent("favorite_scr_tap_call")
                    // The event is logged before dialling, and the contact's first number is the
                    // one dialled.
                    context.callFromOtherDefault(data.contactNumber.first().normalizedNumber)
                }
            }
        }
    }
    /**
     * Same as setContacts but takes a MutableList.
     */
    fun updateList(list: MutableList<DataContact?>) {
        listOfFavorites = list
        notifyDataSetChanged()
    }

}
