/*
 * Serializable note event that carries a place string, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable

@Serializable
class SetPlaceEvent(val place: String?) : NoteEvent()
