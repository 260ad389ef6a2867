/*
 * Builds a Kodein DI module for one timeline item list screen from its view id, optional parent
 * view id and configs, binding the view state, coordinator and view controller as singletons. Each
 * screen instance gets its own module, so these singletons live only as long as that module.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.screen.timelineItemList.TimelineItemListConfigs

data class TimelineItemListModule(val viewId: String, val parentViewId: String?, val configs: TimelineItemListConfigs) {

    val module: DI.Module = DI.Module("TimelineItemList") {
        // The result composer's instance() call below resolves to this same state object, so
        // results it applies land in the shared state.
        bind<TimelineItemListViewState>() with singleton { TimelineItemListViewState() }

        bind<TimelineItemListCoordinator>() with singleton {
            TimelineItemListCoordinator(
                    configs,
                    instance(),
                    TimelineItemListEventComposer(instance(), directDI),
                    TimelineItemListResultComposer(instance())
            )
        }

        // The controller gets directDI to resolve its state and coordinator from this module.
        bind<TimelineItemListViewController>() with singleton {
            TimelineItemListViewController(
                    viewId,
                    parentViewId,
                    directDI
            )
        }

    }

}
