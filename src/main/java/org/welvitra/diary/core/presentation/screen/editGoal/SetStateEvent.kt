/*
 * Event that carries a serializable goal state for the goal editor.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import kotlinx.serialization.Serializable
import serializable.GoalStateSerializable

@Serializable
data class SetStateEvent(val state: GoalStateSerializable): EditGoalEvent()
