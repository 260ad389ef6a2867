/*
 * Entry event naming an item by id and by its EntriesContainer subclass.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.screen.base.EntriesContainer

class AddItemEvent(val clazz: Class<out EntriesContainer>, val itemId: String) : EntryEvent()
