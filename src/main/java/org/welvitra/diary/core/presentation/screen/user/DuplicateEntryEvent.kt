/*
 * Serializable user event whose only data is one entry string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateEntryEvent(val entry: String): UserEvent()
