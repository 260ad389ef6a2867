/*
 * Builds a direct DI container for one entries group screen by extending the views scope and
 * importing a timeline module tied to a child view id. Every binding here is a singleton within
 * this container, so each lookup of the coordinator, view state or view controller returns the
 * same object.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.timeline.TimelineModule
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EntriesGroupKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val entriesInfo: QuerySpec,
        val title: String
) {
    /**
     * Computed once when the provider is built and passed to both the timeline module and the view
     * state.
     */
    val timelineViewId = info.generateChildViewIdOfType("Timeline")
    val kodein = DI.direct {
        extend(viewsScopeInjector)
        import(TimelineModule(
                timelineViewId,
                info.viewId,
                querySpec = entriesInfo
        ).kodeinModule)
        bind<EntriesGroupViewState>() with singleton {
            EntriesGroupViewState(timelineViewId, title)
        }
        bind<EntriesGroupCoordinator>() with singleton {
            EntriesGroupCoordinator(entriesInfo, instance(), instance(), instance(), EntriesGroupEventComposer(instance(), instance()), EntriesGroupResultComposer(instance()))
        }
        bind<EntriesGroupViewController>() with singleton {
            EntriesGroupViewController(
                    viewId = info.viewId,
                   children = mutableMapOf(
                           info.generateChildViewIdOfType("Timeline") to instance<TimelineViewController>()
                   ),
                   injector = directDI
            )
        }
    }
}
