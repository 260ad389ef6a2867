/*
 * Builds a dependency container for one habits list view. It extends the parent views scope and
 * adds singletons for the view state, the coordinator and the view controller, so resolving the
 * controller brings in the state and coordinator bound here.
 */
package app.ixbetro.ixbetro.screen.habitsList

import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class HabitsListKodeinProvider(
        val viewId: String, val viewsScopeInjector: DirectDI, val querySpec: QuerySpec
) {

    /**
     * This container is built once, when the provider is constructed. Singletons belong to it, so
     * each provider instance makes its own state, coordinator and controller.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        bind<HabitsListViewState>() with singleton { HabitsListViewState(querySpec)
        }

        bind<HabitsListCoordinator>() with singleton {
            HabitsListCoordinator(
                    instance(),
                    instance(),
                    HabitsListEventComposer(instance(), instance()),
                    HabitsListResultComposer(instance())
            )
        }
        bind<HabitsListViewController>() with singleton {
            // Here directDI is this container, so the controller's own lookups find the bindings
            // above.
            HabitsListViewController(viewId, directDI)
        }
    }

}
