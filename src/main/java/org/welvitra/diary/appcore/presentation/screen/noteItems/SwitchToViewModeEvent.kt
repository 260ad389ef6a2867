/*
 * Singleton NoteItemsEvent with no data, so only this one instance exists.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

object SwitchToViewModeEvent: NoteItemsEvent()
