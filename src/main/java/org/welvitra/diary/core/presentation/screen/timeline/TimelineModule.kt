/*
 * Holds per-screen timeline settings and builds a Kodein module that binds the view state,
 * coordinator and view controller as singletons within that module.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TimelineModule(
    val viewId: String,
    val parentViewId: String?,
    val querySpec: QuerySpec,
    val queryOnStart: Boolean = true,
    val allowPickingMode: Boolean = true,
    val withTodayHabitTracker: Boolean = true,
    val entriesOnly: Boolean = false
) {
    /**
     * Caps the query at 40 results; the view state and the coordinator both receive this same
     * copy.
     */
    internal val querySpecWithLimit = querySpec.copy(limit = 40L)

    val kodeinModule = DI.Module("Timeline") {
        bind<TimelineViewState>() with singleton {
            TimelineViewState(querySpecWithLimit, withTodayHabitTracker, entriesOnly, allowPickingMode)
        }
        bind<TimelineCoordinator>() with singleton {
            // The coordinator's event and result composers are built here from injected instances,
            // and the result composer receives the singleton view state.
            TimelineCoordinator(
                TimelineInfo(querySpecWithLimit, queryOnStart),
                instance(),
                TimelineEventComposer(instance(), instance(), instance(), instance(), instance(), instance()),
                TimelineResultComposer(instance())
            )
        }
        // directDI lets the controller resolve the bindings above.
        bind<TimelineViewController>() with singleton { TimelineViewController(viewId, parentViewId, directDI) }
    }
}
