/*
 * Sealed root type for the habit drop schedule screen's events.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import org.welvitra.diary.core.component.architecture.Event

sealed class HabitDropScheduleEvent : Event()
