/*
 * Carries the new text for the content field at the given index.
 */
package org.welvitra.diary.appcore.presentation.screen.note

class ContentTextFieldChangedEvent(val index: Int, val text: CharSequence) : NoteEvent()
