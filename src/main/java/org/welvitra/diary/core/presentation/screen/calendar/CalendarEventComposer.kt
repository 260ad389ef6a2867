/*
 * Turns each calendar event into the use cases that handle it.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class CalendarEventComposer(val viewState: CalendarViewState, val repositories: Repositories): EventComposer<CalendarEvent> {
	override fun toUseCase(event: CalendarEvent): List<UseCase> {
		// With no else branch, a new CalendarEvent subclass needs its own case here. A
		// DateChangeEvent needs no lookup and passes straight through as a ToChangeDate result. A
		// MonthChangeEvent asks for day info from the firstDay to the lastDay of the month built
		// from its date.
		return when (event) {
			is DateChangeEvent -> listOf(JustResult(ToChangeDate(event.date)))
			is MonthChangeEvent -> listOf(CalendarUseCase.GetDaysInfoForRange(DateTimeMonth(event.date).firstDay, DateTimeMonth(event.date).lastDay, repositories))
		}
	}
}
