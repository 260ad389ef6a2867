/*
 * Pages the detail item into three fragment tabs: entries, planning and photos. Each tab is built
 * for the same item, and its title comes from a string resource chosen by position.
 */
package org.welvitra.diary.screen.detailItem

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentPagerAdapter
import org.welvitra.diary.R
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.feature.detailItemPhotos.DetailItemPhotosViewController
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.detailItemEntriesFragment.DetailItemEntriesFragmentViewController
import org.welvitra.diary.screen.planning.PlanningViewController

class DetailItemFragmentPagerAdapter(val context: FragmentActivity, val item: Item<out DetailItem>): FragmentPagerAdapter(context.supportFragmentManager) {
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 yields the photos fragment, so the count of 3 keeps every
        // position meaningful.
        return when (position) {
            // Only the entries fragment receives the item converted with toParcelable; the other
            // two take the item directly.
            0 -> DetailItemEntriesFragmentViewController.newInstance(item.toParcelable())
            1 -> PlanningViewController.newInstance(item)
            else -> DetailItemPhotosViewController.forEntryDetailItem(item)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.Entries)
            1 -> context.getString(R.string.planning)
            // Positions outside 0 to 2 fall through to a literal title, which getCount of 3 keeps
            // from appearing.
            2 -> context.getString(R.string.photos)
            else -> "Error"
        }
    }

    override fun getCount() = 3
}
