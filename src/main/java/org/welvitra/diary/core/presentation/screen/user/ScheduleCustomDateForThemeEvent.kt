/*
 * Serializable user event pairing a scheduler string with a custom date for a theme.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class ScheduleCustomDateForThemeEvent(val scheduler: String, val date: DateTimeDateSerializable): UserEvent()
