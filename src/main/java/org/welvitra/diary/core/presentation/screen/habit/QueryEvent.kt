/*
 * Habit event singleton with no payload; every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.habit

object QueryEvent: HabitEvent()
