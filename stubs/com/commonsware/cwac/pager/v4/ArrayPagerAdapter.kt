// Stand-in for CWAC-Pager's com.commonsware.cwac.pager.v4.ArrayPagerAdapter (the library is not
// served): a support-library PagerAdapter with one fragment per PageDescriptor, each fragment added
// to the FragmentManager under the descriptor's tag and made on first need by createFragment.
package com.commonsware.cwac.pager.v4

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.commonsware.cwac.pager.PageDescriptor

abstract class ArrayPagerAdapter<T : Fragment>(
        private val fragmentManager: FragmentManager,
        private val descriptors: MutableList<PageDescriptor>
) : PagerAdapter() {
    private var transaction: FragmentTransaction? = null
    private var primary: Fragment? = null

    /** Makes the fragment of a page that has none yet. */
    protected abstract fun createFragment(descriptor: PageDescriptor): T

    override fun getCount(): Int = descriptors.size

    /** The fragment already made for [position], or null. */
    @Suppress("UNCHECKED_CAST")
    fun getExistingFragment(position: Int): T? =
            descriptors.getOrNull(position)?.let { fragmentManager.findFragmentByTag(it.fragmentTag) as T? }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tx = transaction ?: fragmentManager.beginTransaction().also { transaction = it }
        val descriptor = descriptors[position]
        var fragment = fragmentManager.findFragmentByTag(descriptor.fragmentTag)
        if (fragment != null) {
            tx.attach(fragment)
        } else {
            fragment = createFragment(descriptor)
            tx.add(container.id, fragment, descriptor.fragmentTag)
        }
        if (fragment !== primary) {
            fragment.setMenuVisibility(false)
            fragment.userVisibleHint = false
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val tx = transaction ?: fragmentManager.beginTransaction().also { transaction = it }
        tx.detach(item as Fragment)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment
        if (fragment !== primary) {
            primary?.setMenuVisibility(false)
            primary?.userVisibleHint = false
            fragment.setMenuVisibility(true)
            fragment.userVisibleHint = true
            primary = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = (item as Fragment).view === view

    /** The page's new position, or POSITION_NONE once its descriptor is gone. */
    override fun getItemPosition(item: Any): Int {
        val tag = (item as Fragment).tag
        val index = descriptors.indexOfFirst { it.fragmentTag == tag }
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence = descriptors[position].title
}
