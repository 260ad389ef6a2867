/*
 * Sealed base of schedule-habit events, so toUseCase's when needs no else branch.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import org.welvitra.diary.core.component.architecture.Event

sealed class ScheduleHabitEvent : Event()
