/*
 * Serializable singleton event that triggers reloading the habit lists.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent: TodayHabitsEvent()
