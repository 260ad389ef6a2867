/*
 * Dagger module that hands the optional container item to both the view state and the coordinator
 * of the planning screen.
 */
package org.welvitra.diary.screen.planning

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.notesList.NotesListCoordinator

@Module
class PlanningModule(val container: Item<out DetailItem>?) {

    /**
     * Both composers receive the same viewState instance the coordinator gets, so results folded
     * by PlanningResultComposer change the state the coordinator holds.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: PlanningViewState, repositories: Repositories, notesListCoordinator: NotesListCoordinator, onDueTodosCoordinator: OnDueTodosCoordinator): PlanningCoordinator {
        with(viewState) {
            return PlanningCoordinator(container, notesListCoordinator, onDueTodosCoordinator, repositories, viewState, PlanningEventComposer(viewState), PlanningResultComposer(viewState))
        }
    }

    /**
     * Activity-scoped, so there is one state instance per component.
     */
    @ActivityScope
    @Provides
    fun viewState(): PlanningViewState {
        return PlanningViewState(container)
    }
}
