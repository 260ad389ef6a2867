/*
 * Serializable user event carrying a scheduler string together with a new PrioritySerializable
 * value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.PrioritySerializable

@Serializable
data class UpdatePriorityForUpcomingSessionsOfGoogleCalendarEvent(val scheduler: String, val newPriority: PrioritySerializable): UserEvent()
