/*
 * Event requesting removal of the given item from the picker.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer

internal class RemoveItemEvent(val item: EntriesContainer) : Event()
