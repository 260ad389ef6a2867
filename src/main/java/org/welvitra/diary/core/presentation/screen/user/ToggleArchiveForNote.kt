/*
 * A serializable user event whose only field is a note reference held as a String.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ToggleArchiveForNote(val note: String): UserEvent()
