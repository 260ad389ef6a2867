/*
 * Sealed root of the events this calendar screen accepts.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.architecture.Event

sealed class PlanningCalendarEvent: Event()
