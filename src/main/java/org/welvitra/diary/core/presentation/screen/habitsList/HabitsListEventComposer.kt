/*
 * Maps habits list events to use cases. Both event kinds yield one QueryHabits use case that
 * shares the view state's uiHabits and the repositories. They differ only in where the query spec
 * comes from.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitsListEventComposer(
    val viewState: HabitsListViewState,
    val repositories: Repositories
) : EventComposer<HabitsListEvent> {
    override fun toUseCase(event: HabitsListEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> listOf(
                HabitUseCase.QueryHabits(
                    event.querySpec,
                    viewState.uiHabits,
                    repositories
                )
            )
            is SearchEvent -> listOf(
                HabitUseCase.QueryHabits(
                    viewState.querySpec.applySearchKey(event.key),
                    viewState.uiHabits,
                    repositories
                )
            )
        }
    }
}
