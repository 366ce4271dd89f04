/*
 * Builds a settings screen from context.getSettings, in which each entry's getType picks one of
 * four row layouts. Type 0 is the premium banner, 1 a heading, 2 a tappable setting and 3 a native
 * ad. getItemViewType chooses the holder class, and onBindViewHolder casts both the holder and the
 * entry to match that type. The list is fetched again for every lookup, so it has to keep its
 * order between calls.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.data.forSettings.CoreSettings
import com.torteren.contacts.callhistory.data.forSettings.DataHeading
import com.torteren.contacts.callhistory.data.forSettings.DataPremium
import com.torteren.contacts.callhistory.data.forSettings.DataSetting
import com.torteren.contacts.callhistory.data.forSettings.getSettings
import com.torteren.contacts.callhistory.databinding.ItemSettingAdsBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsHeadingBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsPremiumBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.sk.Ad.ShowNativeClass

/**
 * Only DataSetting rows are clickable, and the context is cast to AppCompatActivity for ad rows.
 */
class SettingsAdapter(private val context: Context, private val onClickSetting: (DataSetting) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SettingsAdsHolder(val binding: ItemSettingAdsBinding) : RecyclerView.ViewHolder(binding.root)

    class SettingsHeaderHolder(val binding: ItemSettingsHeadingBinding) : RecyclerView.ViewHolder(binding.root)

    class SettingsHolder(val binding: ItemSettingsBinding) : RecyclerView.ViewHolder(binding.root)

    class SettingsPremiumHolder(val binding: ItemSettingsPremiumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * A null entry yields -1, which onCreateViewHolder gives an ad holder and onBindViewHolder
         * leaves unbound. A non-null entry that is not a CoreSettings throws ClassCastException.
         */
        return (context.getSettings()[position] as CoreSettings?)?.getType() ?: -1
    }

    /**
     * The when branches must stay in step with the type numbers used in onBindViewHolder, and any
     * unknown type falls back to the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0-> {
                val item = ItemSettingsPremiumBinding.inflate(LayoutInflater.from(context))

                SettingsPremiumHolder(item)
            }

            1 -> {
                val item = ItemSettingsHeadingBinding.inflate(LayoutInflater.from(context))

                SettingsHeaderHolder(item)
            }

            2 -> {
                val item = ItemSettingsBinding.inflate(LayoutInflater.from(context))
                SettingsHolder(item)
            }

            3 -> {
                val item = ItemSettingAdsBinding.inflate(LayoutInflater.from(context))
                SettingsAdsHolder(item)
            }

            else -> {
                val item = ItemSettingAdsBinding.inflate(LayoutInflater.from(context))
                SettingsAdsHolder(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return context.getSettings().size
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the entry to the class its type implies, so a type number that does
        // not match the entry's class throws. Type -1 has no branch and its row stays empty.
        when (mHolder.itemViewType) {
            0 -> {
                mHolder as SettingsPremiumHolder
                val data = context.getSettings()[mHolder.adapterPosition] as DataPremium
                val binding = mHolder.binding
                binding.apply {
                    tvTitle.text = data.title
                    tvSubTitle.text = data.subTitle
                }
            }
            1 -> {
                mHolder as SettingsHeaderHolder
                val data = context.getSettings()[mHolder.adapterPosition] as DataHeading
                val binding = mHolder.binding
                binding.apply {
                    tvHeading.text = data.heading
                }
            }

            2 -> {
                mHolder as SettingsHolder
                val data = context.getSettings()[mHolder.adapterPosition] as DataSetting
                val binding = mHolder.binding
                binding.apply {
                    tvTitle.text = data.title
                    ivLogo.setImageResource(data.icon)
                    // the divider shows only when another setting row follows
                    if (mHolder.adapterPosition == context.getSettings().size - 1) {
                        ivDivider.gone()
                    } else if (context.getSettings()[mHolder.adapterPosition + 1] !is DataSetting) {
                        ivDivider.gone()
                    } else {
                        ivDivider.visible()
                    }
                    root.setOnClickListener {
                        onClickSetting(data)
                    }
                }
            }

            3 -> {
                mHolder as SettingsAdsHolder
                // Ad rows are filled anew on every bind, and the context cast fails unless it is
                // an AppCompatActivity.
                ShowNativeClass.showSettingsAds(context as AppCompatActivity,mHolder.binding.flAds)
            }
        }
    }
}
