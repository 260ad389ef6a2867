/*
 * Serializable user event that carries a to-do text and its title.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWriteLaterEvent(
    val todo: String,
    val title: String
): UserEvent()
