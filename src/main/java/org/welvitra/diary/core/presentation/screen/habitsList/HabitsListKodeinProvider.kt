/*
 * Builds a per-view Kodein container for the habits list. It extends the views-scope injector and
 * adds singleton bindings for the view state, the coordinator and the view controller, so the
 * coordinator and both composers resolve one shared view state.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class HabitsListKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val querySpec: OldQuerySpec
) {

    val kodein: DirectDI = DI.direct {
        // Repositories are not bound here, so instance() below must find them in this extended
        // parent.
        extend(viewsScopeInjector)

        bind<HabitsListViewState>() with singleton {
            HabitsListViewState(querySpec)
        }
        bind<HabitsListCoordinator>() with singleton {
            HabitsListCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = HabitsListEventComposer(
                    viewState = instance(),
                    repositories = instance()
                ),
                resultComposer = HabitsListResultComposer(
                    viewState = instance()
                )
            )
        }
        bind<HabitsListViewController>() with singleton {
            // The controller receives this container itself as its injector, and its id pairs a
            // fixed name with viewId.
            HabitsListViewController(
                id = ViewControllerId("HabitsList", viewId),
                injector = directDI
            )
        }
    }
}
