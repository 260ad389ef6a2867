/*
 * Entry event that carries the new text of the content field at the given index.
 */
package org.welvitra.diary.core.presentation.screen.entry

class ContentTextFieldChangedEvent(val index: Int, val text: CharSequence): EntryEvent()
