/*
 * Entries-list event pairing a list of ItemIds with one EntriesContainer; equality by value.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.data.ItemId
import org.welvitra.diary.screen.base.EntriesContainer

data class AddItemToEntriesEvent(val entries:List<ItemId>, val item: EntriesContainer): EntriesListEvent()
