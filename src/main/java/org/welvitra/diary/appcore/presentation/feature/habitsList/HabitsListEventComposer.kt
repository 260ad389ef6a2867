/*
 * Turns each habits-list event into a single habit query use case, passing along the view state's
 * current habits list and the repositories.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.data.Repositories

class HabitsListEventComposer(val viewState: HabitsListViewState, val repositories: Repositories) : EventComposer<HabitsListEvent>{

    override fun toUseCase(event: HabitsListEvent): List<UseCase> {
        return when(event){
            is QueryEvent -> listOf(HabitUseCase.QueryHabits(event.querySpec, viewState.uiHabits,repositories))
            is SearchEvent -> listOf(HabitUseCase.QueryHabits(viewState.querySpec.applySearchKey(event.key), viewState.uiHabits, repositories))
        }
    }

}
