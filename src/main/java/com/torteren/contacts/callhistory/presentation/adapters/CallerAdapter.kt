/*
 * Shows a settings screen built from context.callerSettings, which is read again for every count,
 * view-type and bind lookup instead of being kept in the adapter. Each entry's type picks one of
 * four layouts: premium banner, heading, setting row or ad slot. A null entry or null type maps to
 * -1, which also gets the ad layout. Setting rows show a title and an icon and show their divider
 * only when the next entry is another setting. A tap on a setting row passes its DataSetting to
 * onClickSetting, and ad rows get no data bound here.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.data.forCaller.CoreSettings
import com.torteren.contacts.callhistory.data.forCaller.DataHeading
import com.torteren.contacts.callhistory.data.forCaller.DataPremium
import com.torteren.contacts.callhistory.data.forCaller.DataSetting
import com.torteren.contacts.callhistory.data.forCaller.callerSettings
import com.torteren.contacts.callhistory.databinding.ItemSettingAdsBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsHeadingBinding
import com.torteren.contacts.callhistory.databinding.ItemSettingsPremiumBinding
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible

/**
 * Holds no list of its own, so any change to what context.callerSettings returns reaches the
 * screen only through a notify call made elsewhere.
 */
class CallerAdapter(private val context: Context, private val onClickSetting: (DataSetting) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Every layout is inflated from the adapter's context with no parent; type 3 and any unknown
     * type, including the -1 from getItemViewType, get the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 = premium, 1 = heading, 2 = setting, 3 and others = ads
        return when (viewType) {
            1 -> {
                val binding = ItemSettingsHeadingBinding.inflate(LayoutInflater.from(context))
                SettingsHeaderHolder(binding)
            }

            0 -> {
                val binding = ItemSettingsPremiumBinding.inflate(LayoutInflater.from(context))
                SettingsPremiumHolder(binding)
            }

            2 -> {
                val binding = ItemSettingsBinding.inflate(LayoutInflater.from(context))
                SettingsHolder(binding)
            }

            3 -> {
                val binding = ItemSettingAdsBinding.inflate(LayoutInflater.from(context))
                SettingsAdsHolder(binding)
            }

            else -> {
                val binding = ItemSettingAdsBinding.inflate(LayoutInflater.from(context))
                SettingsAdsHolder(binding)
            }
        }
    }

    /**
     * Every lookup calls context.callerSettings again. It must return the same items in the
     * same order each time, or the view types, count and bound items stop agreeing.
     */
    override fun getItemViewType(position: Int): Int {
        // A missing type becomes -1 rather than a crash, and that row then shows as an ad slot.
        val type = (context.callerSettings[position] as CoreSettings?)?.type
        return type ?: -1
    }

    override fun getItemCount(): Int {
        return context.callerSettings.size
    }

    /**
     * Items are read at adapterPosition rather than at the position argument, and each branch
     * casts its entry to the class that its type promises.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {

        when (mHolder.itemViewType) {

            1 -> {
                mHolder as SettingsHeaderHolder
                val item = context.callerSettings[mHolder.adapterPosition] as DataHeading
                mHolder.binding.tvHeading.text = item.heading
            }

            0 -> {
                mHolder as SettingsPremiumHolder
                val item = context.callerSettings[mHolder.adapterPosition] as DataPremium
                mHolder.binding.tvTitle.text = item.title
                mHolder.binding.tvSubTitle.text = item.subTitle
            }

            2 -> {
                mHolder as SettingsHolder
                val item = context.callerSettings[mHolder.adapterPosition] as DataSetting
                mHolder.binding.tvTitle.text = item.title
                mHolder.binding.ivLogo.setImageResource(item.icon)

                // hide the divider after the last setting of a group
                if (mHolder.adapterPosition == context.callerSettings.size - 1) {
                    gone(mHolder.binding.ivDivider)
                } else {
                    // The last index is handled first so that adapterPosition + 1 never reads past
                    // the end; for example, in [heading, setting, setting, heading] the setting at
                    // 1 keeps its divider, and the one at 2 hides it because entry 3 is a heading.
                    if (context.callerSettings[mHolder.adapterPosition + 1] !is DataSetting) {
                        gone(mHolder.binding.ivDivider)
                    } else {
                        visible(mHolder.binding.ivDivider)
                    }
                }

                // The listener is set again on each bind, so a recycled holder always reports the
                // item from its latest bind.
                mHolder.binding.root.setOnClickListener {
                    onClickSetting(item)
                }
            }

            // Ad rows only confirm the holder type; nothing is filled in here.
            3 -> {
                mHolder as SettingsAdsHolder
            }
        }
    }

    /**
     * Each holder only keeps its binding so that onBindViewHolder can reach the views.
     */
    class SettingsHeaderHolder(val binding: ItemSettingsHeadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingsPremiumHolder(val binding: ItemSettingsPremiumBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingsHolder(val binding: ItemSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingsAdsHolder(val binding: ItemSettingAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
