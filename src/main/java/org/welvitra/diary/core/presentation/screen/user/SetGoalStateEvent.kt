/*
 * Serializable user event that pairs a goal string with the state filter option to apply to it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.GoalStateFilterOptionSerializable

@Serializable
data class SetGoalStateEvent(val goal:String, val state: GoalStateFilterOptionSerializable): UserEvent()
