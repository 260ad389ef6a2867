/*
 * Serializable user event that carries a single scheduler string value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class RemoveExternalCalendarSchedulerEvent(
    val dateScheduler: String
): UserEvent()
