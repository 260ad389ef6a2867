/*
 * A serializable user event that holds two strings, feel and newTitle.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFeelEvent(val feel: String, val newTitle: String): UserEvent()
