/*
 * Serializable user event pairing a habit string with a required, non-null end condition.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.HabitEndConditionSerializable

@Serializable
data class SetHabitEndConditionEvent(val habit: String, val endCondition: HabitEndConditionSerializable) : UserEvent()
