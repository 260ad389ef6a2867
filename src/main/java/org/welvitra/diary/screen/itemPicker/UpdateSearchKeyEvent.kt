/*
 * Event carrying a new search key text for the picker.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Event

internal class UpdateSearchKeyEvent(val searchKey: CharSequence) : Event()
