package org.welvitra.diary.screen.calendar

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CalendarUseCase
import org.welvitra.diary.data.repository.Repositories

class CalendarEventComposer(val viewState: CalendarViewState, val repositories: Repositories) : BaseEventComposer<CalendarEvent>() {
    override fun toActionObservable(events: Observable<CalendarEvent>): ArrayList<Observable<out Action>> {

        // No repository work is involved here; the new date is wrapped directly as a result.
        val changeDateActionsObservable = events.ofType(DateChangeEvent::class.java)
                .map { JustResult(ToChangeDate(it.date)) }

        val getItemCountActionsObservable = events.ofType(MonthChangeEvent::class.java)
                .map { CalendarUseCase.GetDaysInfoForMonth(it.date, repositories.entries, repositories.todoSections) }

        return arrayListOf(
                changeDateActionsObservable,
                getItemCountActionsObservable
        )
    }
}
