/*
 * Note event with no payload, dispatched as a singleton.
 */
package org.welvitra.diary.core.presentation.screen.note

object SwitchToEditModeEvent: NoteEvent()
