/*
 * Turns habit list events into habit query use cases. A QueryEvent runs its own spec, while a
 * SearchEvent applies its key to the view state's current spec.
 */
package org.welvitra.diary.feature.habitsList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class HabitsListEventComposer(val viewState: HabitsListViewState, val repositories: Repositories):
        BaseEventComposer<HabitsListEvent>(){
    override fun toActionObservable(events: Observable<HabitsListEvent>): ArrayList<Observable<out UseCase>> {
        // Both mappings also pass the currently displayed uiHabits and the repositories into the
        // query use case.
        return arrayListOf(
                events.ofType(QueryEvent::class.java).map { HabitUseCase.QueryHabits(it.querySpec, viewState.uiHabits, repositories) },
                events.ofType(SearchEvent::class.java).map { HabitUseCase.QueryHabits(viewState.querySpec.applySearchKey(it.key), viewState.uiHabits, repositories) }
                 )

    }

}
