/*
 * Serializable UserEvent subtype holding one note string; equality compares only that string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteNoteEvent(val note: String): UserEvent()
