/*
 * Note event with no data, declared as an object so one instance is shared.
 */
package org.welvitra.diary.appcore.presentation.screen.note

object SwitchToEditModeEvent: NoteEvent()
