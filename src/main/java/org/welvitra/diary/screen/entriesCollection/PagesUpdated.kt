/*
 * Change events published by EntriesPageDescriptorProvider.observePagesUpdates, each naming the
 * affected page descriptor; Insert, Remove and Move also carry pager positions.
 */
package org.welvitra.diary.screen.entriesCollection

import com.commonsware.cwac.pager.SimplePageDescriptor

sealed class PagesUpdated {
    class Insert(val page: SimplePageDescriptor, val position: Int) : PagesUpdated()
    class Add(val page: SimplePageDescriptor) : PagesUpdated()
    class Remove(val page: SimplePageDescriptor, val position: Int): PagesUpdated()
    class Move(val from: Pair<SimplePageDescriptor, Int>, val to: Pair<SimplePageDescriptor, Int>) : PagesUpdated()
}
