/*
 * Serializable UserEvent subtype carrying one note string; data-class equality compares only that
 * string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class TogglePinnedForNote(val note: String): UserEvent()
