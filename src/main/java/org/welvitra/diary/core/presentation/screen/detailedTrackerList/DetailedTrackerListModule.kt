/*
 * Wires one DetailedTrackerList screen into a Kodein DI module, built from a view id, an optional
 * parent view id and scoped configs. The view state, coordinator and view controller are each
 * bound as singletons within this module. As a result, the result composer and the controller
 * resolve the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import component.architecture.ScopedConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class DetailedTrackerListModule(val viewId: String, val parentViewId: String?, val configs: ScopedConfigs) {

    val module = DI.Module("DetailedTrackerList") {
        bind<DetailedTrackerListViewState>() with singleton {
            DetailedTrackerListViewState()
        }
        // The coordinator is built once per module and receives new event and result composers.
        // The result composer gets the shared view state.
        bind<DetailedTrackerListCoordinator>() with singleton {
            DetailedTrackerListCoordinator(
                configs,
                instance(),
                DetailedTrackerListEventComposer(instance(), directDI),
                DetailedTrackerListResultComposer(instance())
            )
        }
        bind<DetailedTrackerListViewController>() with singleton {
            DetailedTrackerListViewController(viewId, parentViewId, directDI)
        }
    }

}
