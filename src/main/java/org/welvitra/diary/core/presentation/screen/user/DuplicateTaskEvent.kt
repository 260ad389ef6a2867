/*
 * Serializable user event carrying a task string, with no toUseCase override.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateTaskEvent(
    val task: String
) : UserEvent() {
}
