/*
 * Turns each day planner event into the list of use cases that handle it. Loading a date wraps the
 * plan load and a second step in one CompositeUseCase; loading theme suggestions and saving the
 * today view config each give a single use case. Preferences and repositories are fetched from the
 * injector on each call.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import business.useCase.AppUseCase
import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.DoNothingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.todayViewConfig
import org.kodein.di.DirectDI
import utils.getPreferences
import utils.getRepositories

class DayPlannerEventComposer(val viewState: DayPlannerViewState, val injector: DirectDI) :
        EventComposer<DayPlannerEvent> {

    /**
     * Called once per event; the returned list can be empty, in which case nothing runs.
     */
    override fun toUseCase(event: DayPlannerEvent): List<UseCase> {
        return when (event) {
            is LoadForDateEvent -> listOf(
                    CompositeUseCase(
                            PlannerUseCase.LoadForDate(
                                    event.date.toDateTimeDate(),
                                    getPreferences(injector),
                                    getRepositories(injector)
                            ),
                            if (event.date.toDateTimeDate().isToday) {
                                // Only today adds the need-attention load; for any other date
                                // DoNothingUseCase takes this place in the composite.
                                PlannerUseCase.LoadNeedAttentionScheduledItems(getRepositories(injector))
                            } else DoNothingUseCase
                    )
            )
            is LoadBlocksSuggestionsFromThemesEvent -> listOf(
                    PlannerUseCase.LoadBlocksSuggestionsFromThemes(event.themes, getRepositories(injector))
            )
            is SaveTodayViewConfigEvent -> listOf(
                    AppUseCase.EditPreferences(getPreferences(injector), false, event, { preferences: Preferences ->
                        preferences.todayViewConfig = event.config.toTodayPlannerViewConfig()
                        // The edit lambda writes the converted config into preferences and returns
                        // the name of the property it changed as a one-item list.
                        listOf(Preferences::todayViewConfig.name)
                    })
            )
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }


}
