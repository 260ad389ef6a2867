/*
 * Defines an Event that carries an item id string as its payload.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event

class AddItemSuccessEvent(val itemId: String): Event()
