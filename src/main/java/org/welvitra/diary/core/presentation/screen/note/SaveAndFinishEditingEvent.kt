/*
 * Note event without payload; one shared singleton instance serves every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.note

object SaveAndFinishEditingEvent: NoteEvent()
