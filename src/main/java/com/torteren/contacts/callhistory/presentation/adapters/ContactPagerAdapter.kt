/*
 * Serves a caller-supplied list of fragments as pager pages, by position. setPages does not notify
 * the pager, so pages should be set before the adapter is attached.
 */
package com.torteren.contacts.callhistory.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ContactPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var listOfPages: List<Fragment> = listOf()

    fun setPages(listOfPages: List<Fragment>) {
        this.listOfPages = listOfPages
    }

    override fun getCount(): Int {
        return listOfPages.size
    }

    override fun getItem(position: Int): Fragment {
        return listOfPages[position]
    }
}
