/*
 * Serializable singleton NoteEvent with no payload, so it encodes no data fields.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable

@Serializable
object ToEditModeEvent: NoteEvent()
