/*
 * A closed set of entry updates: either a full list of entries or an items-updated change.
 */
package org.welvitra.diary.data.repository.entry

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated

sealed class EntriesDataUpdate {
    class GotIt (val entries: List<Entry>): EntriesDataUpdate()
    class Updated (val itemsUpdated: ItemsUpdated): EntriesDataUpdate()
}
