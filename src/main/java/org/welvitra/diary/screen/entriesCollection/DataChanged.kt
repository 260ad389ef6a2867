/*
 * Result wrapping the ItemsUpdated change that the coordinator fires for removals and insertions.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.screen.action.ItemsUpdated

class DataChanged(val itemsUpdated: ItemsUpdated): EntriesCollectionResult()
