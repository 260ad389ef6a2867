/*
 * Note event with no payload, so one shared instance serves every use.
 */
package org.welvitra.diary.appcore.presentation.screen.note

object UncheckAllEvent: NoteEvent()
