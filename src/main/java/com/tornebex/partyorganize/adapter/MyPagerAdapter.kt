/*
 * Pager adapter that serves fragments and tab titles from two nullable lists assigned by the
 * caller. The page count follows the fragment list, so a null list shows no pages. Titles must be
 * set separately; while they are null, every title is the text "null".
 */
package com.tornebex.partyorganize.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter : FragmentPagerAdapter {
    var fragments: ArrayList<Fragment>? = null
    var titles: List<String>? = null

    constructor(
        fm: FragmentManager, behavior:
        Int
    ) : super(fm, behavior) {
    }

    constructor(
        fm: FragmentManager, fragmentList: ArrayList<Fragment>
    ) : this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.fragments = fragmentList
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // A blank Fragment is returned only when the list is null.
        return fragments?.get(position)?: Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position) ?: "null"
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
