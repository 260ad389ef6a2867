package app.ixbetro.ixbetro.screen.habitsList

import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Each instance builds its own child graph, so every singleton below is shared only within one
 * view, never between two providers.
 */
data class HabitsListKodeinProvider(
        val viewId: String, val viewsScopeInjector: DKodein, val querySpec: QuerySpec
) {

    val kodein = Kodein.direct {
        // Extending the views scope lets the instance() calls below resolve dependencies bound
        // there, alongside the bindings added here.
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
            // Passing this child graph means the controller's own lookups find this view's state
            // and coordinator.
            HabitsListViewController(viewId, dkodein)
        }
    }

}
