/*
 * Serializable user event asking to pause a habit, identified by a string, with a nullable date
 * range.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class PauseHabitEvent(val habit: String, val range: DateRangeSerializable?): UserEvent()
