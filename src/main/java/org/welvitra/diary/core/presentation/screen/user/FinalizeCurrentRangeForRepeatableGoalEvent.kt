/*
 * Serializable user event that carries a single goal string and overrides nothing.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class FinalizeCurrentRangeForRepeatableGoalEvent(
    val goal: String
): UserEvent()
