/*
 * Supplies the planning screen's view state and coordinator to PlanningInjector. Both are
 * ScreenScope bindings, so the one PlanningViewState built from the optional container is shared
 * by the coordinator and both composers. The same container is handed to the view state and to the
 * coordinator.
 */
package app.ixbetro.ixbetro.screen.planning

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningCoordinator
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningEventComposer
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningResultComposer
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningViewState
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator

/**
 * Its constructor arguments must be supplied when the component is built; delegating
 * UserScopeInjector to injector lets provider bodies call user-scope members on this module
 * directly.
 */
@Module
class PlanningModule(val injector: UserScopeInjector,
                     val container: Item<out DetailItem>?
) : UserScopeInjector by injector {
    /**
     * A null container is passed through unchanged to the view state.
     */
    @ScreenScope
    @Provides
    fun viewState() = PlanningViewState(container)

    @ScreenScope
    @Provides
    fun coordinator(
            viewState: PlanningViewState,
            repositories: Repositories,
            planningCalendarCoordinator: PlanningCalendarCoordinator,
            todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
            notesListCoordinator: NotesListCoordinator
    ): PlanningCoordinator {
        // The composers are built here rather than injected, so each coordinator gets its own
        // pair, both holding the same viewState instance as the coordinator.
        return PlanningCoordinator(
                container, planningCalendarCoordinator, todosOfTheDayCoordinator, notesListCoordinator, repositories, viewState,
                PlanningEventComposer(viewState, preferenceEditor()),
                PlanningResultComposer(viewState)
        )
    }
}
