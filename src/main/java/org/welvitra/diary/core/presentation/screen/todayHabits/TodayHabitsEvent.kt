/*
 * Sealed root for the screen's events, which lets a when over them be exhaustive without an else.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import org.welvitra.diary.core.component.architecture.Event

sealed class TodayHabitsEvent: Event()
