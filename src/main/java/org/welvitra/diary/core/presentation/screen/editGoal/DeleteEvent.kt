/*
 * A serializable singleton event that the composer turns into deleting the edited goal.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : EditGoalEvent()
