/*
 * Sealed base type of the date-habits events that the coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import org.welvitra.diary.core.component.architecture.Event

sealed class DateHabitsEvent: Event()
