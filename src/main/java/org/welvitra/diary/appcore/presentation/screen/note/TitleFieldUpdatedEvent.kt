/*
 * Note event carrying updated title field contents as a CharSequence.
 */
package org.welvitra.diary.appcore.presentation.screen.note

data class TitleFieldUpdatedEvent(val titleField: CharSequence): NoteEvent()
