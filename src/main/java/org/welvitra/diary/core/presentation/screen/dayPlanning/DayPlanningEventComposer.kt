/*
 * Maps each day-planning event to the use cases that handle it. It builds them from preferences
 * and repositories resolved through the injector, plus the view state's container. Loading a date
 * pairs the day load with loading calendar sessions that need attention, but only when that date
 * is today. Theme suggestions, habit minimizing and day-structure edits each map to one use case,
 * and any other event yields an empty list.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import business.useCase.PlanningUseCase
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.DoNothingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getPreferences
import utils.getRepositories

class DayPlanningEventComposer(
    val viewState: DayPlanningViewState,
    val injector: DirectDI
): EventComposer<DayPlanningEvent>{
    /**
     * For example, LoadForDateEvent for today gives one CompositeUseCase holding LoadForDate and
     * LoadNeedAttentionCalendarSessions. For another date, the second slot is DoNothingUseCase.
     */
    override fun toUseCase(event: DayPlanningEvent): List<UseCase> = when(event){
        is LoadForDateEvent -> listOf(
            CompositeUseCase(PlanningUseCase.LoadForDate(event.date.toDateTimeDate(), viewState.container, getPreferences(injector),
                getRepositories(injector)),
                if (event.date.toDateTimeDate().isToday) PlanningUseCase.LoadNeedAttentionCalendarSessions(viewState.container, getRepositories(injector)) else DoNothingUseCase)
        )
        is LoadBlocksSuggestionsFromThemesEvent -> listOf(PlanningUseCase.LoadBlocksSuggestionsFromThemes(
            event.themes, getRepositories(injector)))
        is MinimizeTodayHabitsEvent -> listOf(PlanningUseCase.MinimizeTodayHabits(event.minimize, getPreferences(injector)))
        is EditDayStructureEvent -> listOf(PlanningUseCase.ApplyDayStructureToDays(listOf(event.date.toDateTimeDate()),
            event.dayStructure.toDayStructure(), getRepositories(injector)))
        else -> emptyList()
    }

}
