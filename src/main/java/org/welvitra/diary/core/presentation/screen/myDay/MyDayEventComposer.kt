/*
 * Turns My Day screen events into use cases to run. QueryForRangeEvent and RangeUpdatedEvent each
 * become one QueryForRange, which gets its repositories and preferences from the DI container when
 * the event is handled. Every other event yields no use case.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import business.useCase.MyDayUseCase

import component.architecture.TimelineScope

import entity.support.toCalendarRange
import entity.support.ui.scope

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.screen.myDay.LoadDayConfigs

class MyDayEventComposer(
    val scope: TimelineScope,
    val configs: LoadDayConfigs,
    val viewState: MyDayViewState,
    val injector: DirectDI
): EventComposer<MyDayEvent> {

    /**
     * Returns at most one use case per event. The event itself is passed along, so the use case
     * can refer back to what triggered it.
     */
    override fun toUseCase(event: MyDayEvent): List<UseCase> {
        return when(event) {
            is QueryForRangeEvent -> {

                // A scope held in the view state takes priority over the constructor scope. It is
                // read again for each event, so a scope change applies to the next query.
                val chosenScope = viewState.scope?.scope ?: scope
                val range = event.range
                listOf(
                    MyDayUseCase.QueryForRange(
                        scope = chosenScope,
                        range = range,
                        repositories = injector.instance(),
                        preferences = injector.instance(),
                        event = event
                    )
                )
            }
            is RangeUpdatedEvent -> {
                val chosenScope = viewState.scope?.scope ?: scope
                // The updated range is turned into a date range and then a calendar range before
                // it is passed on, while QueryForRangeEvent's range is passed as it is.
                val range = event.range.toDateRange().toCalendarRange()
                listOf(
                    MyDayUseCase.QueryForRange(
                        scope = chosenScope,
                        range = range,
                        repositories = injector.instance(),
                        preferences = injector.instance(),
                        event = event
                    )
                )
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

}
