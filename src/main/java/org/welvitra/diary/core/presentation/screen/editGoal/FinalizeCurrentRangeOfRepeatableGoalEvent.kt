/*
 * A serializable singleton edit-goal event with no data of its own.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import kotlinx.serialization.Serializable

@Serializable
object FinalizeCurrentRangeOfRepeatableGoalEvent : EditGoalEvent()
