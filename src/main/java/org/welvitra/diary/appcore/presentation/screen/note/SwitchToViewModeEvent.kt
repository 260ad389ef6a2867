/*
 * Note event with no payload, and every use shares the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.note

object SwitchToViewModeEvent: NoteEvent()
