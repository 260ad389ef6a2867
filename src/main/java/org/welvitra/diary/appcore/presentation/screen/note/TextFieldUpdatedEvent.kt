/*
 * Note event carrying updated text field contents as a CharSequence.
 */
package org.welvitra.diary.appcore.presentation.screen.note

data class TextFieldUpdatedEvent(val textField: CharSequence): NoteEvent()
