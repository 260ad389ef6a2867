/*
 * Supplies the fragment for each page of the entries pager, using the page list held by the given
 * provider as its pages. The descriptor chooses the controller: a new-entry page, a
 * task-occurrence page, or a regular entry whose id is the descriptor's fragment tag.
 */
package org.welvitra.diary.screen.entriesCollection

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.commonsware.cwac.pager.PageDescriptor
import com.commonsware.cwac.pager.SimplePageDescriptor
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.screen.entriesCollection.entry.EntryViewController
import org.welvitra.diary.screen.entriesCollection.todoSectionEntry.TodoSectionEntryViewController

class EntriesCollectionArrayPagerAdapter(val newItemInfo: NewItemInfoParcelable?, fragmentManager: FragmentManager, val pagesProvider: EntriesPageDescriptorProvider, val doOnEmpty: () -> Unit, val startWithEditMode: Boolean? = null, val newForToWrite: Boolean): ArrayPagerAdapter<Fragment>(fragmentManager, pagesProvider.pages as MutableList<PageDescriptor>) {

    override fun createFragment(descriptor: PageDescriptor): Fragment {
        // Smart-casts so fragmentTag is available below. Any other descriptor type fails here with
        // ClassCastException.
        descriptor as SimplePageDescriptor
        return when {
            descriptor.isForNewEntry() -> {
                // The new-entry page gets no id and the adapter's newItemInfo, with both flags
                // false instead of startWithEditMode and newForToWrite.
                EntryViewController.newInstance(null, newItemInfo, false, false)
            }
            descriptor.isTaskOccurrence() -> {
                val occurrenceId = descriptor.fragmentTag
                TodoSectionEntryViewController.newInstance(occurrenceId)

            }
            else -> {
                EntryViewController.newInstance(descriptor.fragmentTag, null, startWithEditMode, newForToWrite)
            }
        }
    }

}
