/*
 * Serializable UserEvent subtype whose only payload is one note string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateNoteEvent(
        val note: String
): UserEvent()
