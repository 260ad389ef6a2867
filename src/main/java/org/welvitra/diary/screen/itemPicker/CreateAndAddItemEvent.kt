/*
 * Defines an Event carrying the title string for an item to create and add.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event

class CreateAndAddItemEvent(val title: String) : Event()
