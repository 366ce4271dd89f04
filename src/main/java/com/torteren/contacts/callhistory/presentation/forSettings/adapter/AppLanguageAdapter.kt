/*
 * Lists getAppLanguages() with each entry's name and icon, and gives ivDownload a selected or a
 * normal drawable, depending on whether the entry's code equals LanguagePreferenceHelper.language.
 * A tap stores the code through that helper, rebinds every row and only then calls onClickTheme,
 * so the callback runs with the new code already set.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forAppLanguages.DataAppLanguage
import com.torteren.contacts.callhistory.data.forAppLanguages.getAppLanguages
import com.torteren.contacts.callhistory.databinding.ItemAppLanguageBinding
import com.torteren.contacts.callhistory.presentation.util.LanguagePreferenceHelper

class AppLanguageAdapter(
    private val context: Context, private val onClickTheme: (theme: DataAppLanguage) -> Unit
) : RecyclerView.Adapter<AppLanguageAdapter.ThemeHolder>() {

    class ThemeHolder(val binding: ItemAppLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built lazily on first use, one helper instance serves every bind and every click of this
     * adapter.
     */
    private val languagePreferenceHelper by lazy {
        LanguagePreferenceHelper(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(ItemAppLanguageBinding.inflate(LayoutInflater.from(context)))
    }

    override fun getItemCount(): Int {
        return context.getAppLanguages().size
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        holder.binding.apply {
            val data = context.getAppLanguages()[holder.adapterPosition]
            tvTitle.text = data.name
            // The icon field is passed as a drawable resource id.
            ivLogo.setImageResource(data.icon)

            // The mark reads languagePreferenceHelper.language, the store the click writes below.
            if (languagePreferenceHelper.language == data.code) {
                // Unlike the announcer adapters, this row is never hidden: each row shows one of
                // two images.
                ivDownload.setImageResource(R.drawable.ic_language_selected)
            } else {
                ivDownload.setImageResource(R.drawable.ic_language_normal)
            }

            root.setOnClickListener {
                // The write comes first, so both the rebind and the callback below see the tapped
                // code.
                languagePreferenceHelper.language = data.code
                notifyDataSetChanged()
                onClickTheme.invoke(data)

            }
        }
    }
}
