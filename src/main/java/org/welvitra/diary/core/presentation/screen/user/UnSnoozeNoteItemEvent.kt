/*
 * A kotlinx-serializable UserEvent subtype carrying one noteItem string, compared by value as a
 * data class.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UnSnoozeNoteItemEvent(val noteItem: String) : UserEvent()
