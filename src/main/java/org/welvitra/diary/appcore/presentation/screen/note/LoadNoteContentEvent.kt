/*
 * A payload-free singleton event, so every dispatch shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.note

object LoadNoteContentEvent : NoteEvent()
