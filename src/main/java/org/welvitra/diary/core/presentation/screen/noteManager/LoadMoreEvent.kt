/*
 * Event with no payload; the composer reads its inputs from the current view state.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: NoteManagerEvent()
