/*
 * Turns calendar events into use cases. A DateChangeEvent becomes a JustResult carrying
 * ToChangeDate, and a MonthChangeEvent becomes a GetDaysInfoForMonth use case built with the
 * injected repositories.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.repository.Repositories

class CalendarEventComposer(
        val viewState: CalendarViewState,
        val repositories: Repositories
) : BaseEventComposer<CalendarEvent>() {

    override fun toActionObservable(events: Observable<CalendarEvent>): ArrayList<Observable<out UseCase>> {
        // Each entry picks out one event type with ofType, so other CalendarEvent subclasses
        // produce no action.
        return arrayListOf(
                events.ofType(DateChangeEvent::class.java).map { JustResult(ToChangeDate(it.date)) },
                events.ofType(MonthChangeEvent::class.java).map { CalendarUseCase.GetDaysInfoForMonth(it.date, repositories) }
        )

    }
}
