package org.welvitra.diary.screen.entriesCollection

import com.commonsware.cwac.pager.SimplePageDescriptor
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge

/**
 * Builds one pager page per distinct entry id, or a single new-entry page when there are no
 * entries.
 */
class EntriesPageDescriptorProvider(entries: List<Entry>, val firstVisibleEntry: Entry?) {
    companion object {
        val NEW_ENTRY_TAG = "null"
    }

    var entries: List<Entry> = entries
    private val pagesRelay = PublishRelay.create<PagesUpdated>()
    val pages = mutableListOf<SimplePageDescriptor>()

    init {
        // With an empty list the pager still gets exactly one page, tagged NEW_ENTRY_TAG.
        if (entries.isEmpty()) {
            pages.add(SimplePageDescriptor(NEW_ENTRY_TAG, "title"))
        } else {
            val timer = currentTime()
            // One page per entry id; timeline items are marked by the model type in the page title
            val uniqueEntries = entries.distinctBy { it.id }
            uniqueEntries.forEach {
                pages.add(
                        SimplePageDescriptor(it.id, if (it.type == EntryType.TimelineItem) TodoSectionModel.modelType else "title")
                )
            }
            loge { "EntriesPageDescriptorProvider time =: ${currentTime() - timer}" }
        }

    }

    /**
     * With no first visible entry, the new-entry page is treated as the first visible one.
     */
    fun isFirstVisiblePage(pageDescriptor: SimplePageDescriptor): Boolean {
        return if (firstVisibleEntry != null) {
            pageDescriptor.fragmentTag == firstVisibleEntry.id
        } else {
            pageDescriptor.fragmentTag == NEW_ENTRY_TAG
        }
    }

    /**
     * Searches entries with distinct ids, in page order: gives the index of the matching id, or -1 if none.
     */
    fun positionOf(entryId: String): Int {
        entries.distinctBy { it.id }.forEachIndexed { index, entry ->
            if (entry.id == entryId) return index
        }
        return -1
    }

    /**
     * Page index of firstVisibleEntry: 0 when it is null, and -1 if its id is not in entries.
     */
    fun positionOfFirstVisibleEntry() = firstVisibleEntry?.let { positionOf(it.id) } ?: 0

    /**
     * A PublishRelay replays nothing, so subscribers only see updates emitted after subscribing.
     */
    fun observePagesUpdates(): Observable<PagesUpdated> = pagesRelay
}
