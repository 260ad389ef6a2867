/*
 * Single serializable object subtype of NoteEvent that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: NoteEvent()
