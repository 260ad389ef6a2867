/*
 * Singleton note-items event with no payload, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

object SwitchToEditModeEvent: NoteItemsEvent()
