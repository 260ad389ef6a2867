/*
 * Edit-goal event that carries serializable goal data, optional timeline info and a doneEditing
 * flag.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import kotlinx.serialization.Serializable
import serializable.GoalDataSerializable
import serializable.OnTimelineInfoSerializable

@Serializable
data class SaveEvent(
    val data: GoalDataSerializable,
    val onTimelineInfo: OnTimelineInfoSerializable?,
    val doneEditing: Boolean
) : EditGoalEvent()
