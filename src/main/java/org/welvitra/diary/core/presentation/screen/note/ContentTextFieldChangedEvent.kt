/*
 * Note event pairing an index with CharSequence text; compared by identity.
 */
package org.welvitra.diary.core.presentation.screen.note

class ContentTextFieldChangedEvent(val index: Int, val text: CharSequence): NoteEvent()
