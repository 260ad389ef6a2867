/*
 * Event reporting a successful removal, identified only by item id.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event

internal class RemoveItemSuccessEvent(val itemId: String) : Event()
