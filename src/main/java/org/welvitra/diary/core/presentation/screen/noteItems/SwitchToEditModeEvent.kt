/*
 * Stateless singleton event asking the note items screen to enter edit mode.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

object SwitchToEditModeEvent: NoteItemsEvent()
