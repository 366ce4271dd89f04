/*
 * ViewPager whose height follows its tallest attached child, instead of the height spec it
 * receives from its parent.
 */
package com.torteren.contacts.callhistory.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    // Sizes the pager to the height of its tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Each child is measured with the pager's width spec and an unspecified height, so it
            // reports its natural height.
            childView.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )
            val childHeight = childView.measuredHeight
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight
            }
        }
        // For example, children of 120 and 300 pixels give an exact height of 300. With no
        // children, the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY))
    }
}
