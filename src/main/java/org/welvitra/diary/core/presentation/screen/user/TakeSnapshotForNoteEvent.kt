/*
 * Defines a serializable UserEvent subtype that carries one note string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class TakeSnapshotForNoteEvent(val note: String): UserEvent()
