/*
 * Event naming an item by id and its EntriesContainer class for removal.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.screen.base.EntriesContainer

class RemoveItemEvent(val clazz: Class<out EntriesContainer>, val itemId: String) : EntryEvent()
