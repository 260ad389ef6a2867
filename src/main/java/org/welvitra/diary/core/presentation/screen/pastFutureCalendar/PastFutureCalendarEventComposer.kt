/*
 * Maps each calendar screen event to the use cases that carry it out. Repositories are taken from
 * the injector on every call. A configs event fetches the whole past/future calendar for the
 * focused month held in view state. A focused-month event fetches sessions only within the event's
 * own month range.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import business.useCase.MyDayUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.toSerializable
import utils.getRepositories

class PastFutureCalendarEventComposer(
        val viewState: PastFutureCalendarViewState,
        val injector: DirectDI
): EventComposer<PastFutureCalendarEvent> {
    /**
     * Each event yields a one-element list.
     */
    override fun toUseCase(event: PastFutureCalendarEvent): List<UseCase> {
        return when (event) {
            is LoadWithConfigsEvent -> {
                listOf(
                        MyDayUseCase.GetPastFutureCalendar(
                                event.configs.toPastFutureCalendarConfigs(),
                                viewState.focusedMonth,
                                injector.getRepositories()))
            }
            is LoadWithFocusedMonthEvent -> {
                // The configs are converted here and serialized again only to reach
                // toOrganizerFilter. If the filter is null, the filter argument passed is null.
                val configs = event.configs.toPastFutureCalendarConfigs()
                listOf(
                        MyDayUseCase.GetCalendarSessionsOfRange(
                                event.month.toDateTimeMonth().dateRange(),
                                configs.toSerializable().filter?.toOrganizerFilter(),
                                configs.priority,
                                injector.getRepositories()))
            }
        }
    }
}
