/*
 * Serializable user event that carries a single task string and overrides nothing.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class FinalizeCurrentRecurringTaskInstanceEvent(
    val task: String
): UserEvent()
