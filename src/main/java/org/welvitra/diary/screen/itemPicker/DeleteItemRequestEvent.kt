/*
 * Defines an Event carrying the EntriesContainer for which deletion is requested.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer

class DeleteItemRequestEvent(val item: EntriesContainer) : Event()
