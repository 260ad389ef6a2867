/*
 * Stateless singleton HabitEvent, so one shared instance is used every time and it carries no
 * data.
 */
package org.welvitra.diary.core.presentation.screen.habit

object LoadHabitEvent: HabitEvent()
