/*
 * Defines an Event that carries one EntriesContainer as an immutable constructor property.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer

class AddItemEvent(val item: EntriesContainer) : Event()
