/*
 * Maps each TodayHabitsEvent to its use cases; LoadEvent yields one GetTodayAndOtherDaysHabits
 * built with repositories fetched from the injector on each call.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TodayHabitsEventComposer(
        val viewState: TodayHabitsViewState,
        val injector: DirectDI
) : EventComposer<TodayHabitsEvent> {
    override fun toUseCase(event: TodayHabitsEvent): List<UseCase> {
        // With no else branch, a new TodayHabitsEvent subtype will not compile until it is handled
        // here.
        return when(event){
            is LoadEvent -> listOf(HabitUseCase.GetTodayAndOtherDaysHabits(getRepositories(injector)))
        }
    }
}
