/*
 * Serves the intro pages to a ViewPager. There is one page per entry of getIntroList. Each page is
 * inflated on demand, added to the container and returned as its own key. It is removed again when
 * the pager destroys it.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forIntro.getIntroList
import com.torteren.contacts.callhistory.databinding.ItemIntroBinding
import com.torteren.contacts.callhistory.presentation.util.setSpannableText

class SliderAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Overwritten on every instantiateItem, so it holds only the most recently created page.
     */
    private lateinit var binding: ItemIntroBinding

    /**
     * Rebuilds the intro list on each call and inflates a new page for the requested index.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val introItem = context.getIntroList()[position]
        binding = ItemIntroBinding.inflate(LayoutInflater.from(context))

        binding.ivLogo.setImageResource(introItem.icon)
        binding.tvTitle.text = introItem.title
        // Overrides the plain text set just before with a styled title, passing the highlighted
        // part and app_color.
        binding.tvTitle.setSpannableText(introItem.title, introItem.highlightedText, R.color.app_color) {}
        binding.tvDesc.text = introItem.description
        binding.ivPointer.setImageResource(introItem.pointer)

        container.addView(binding.root)
        // The page view is itself the key object, which isViewFromObject and destroyItem rely on.
        return binding.root
    }

    override fun getCount(): Int {
        return context.getIntroList().size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
