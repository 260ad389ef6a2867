/*
 * Builds a Kodein DI module that supplies one timeline view state and one timeline coordinator,
 * both built from the same query spec with its limit set to 40.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TimelineKodeinModuleProvider(
    val parentViewId: String,
    val querySpec: QuerySpec,
    val queryOnStart: Boolean = true,
    val allowPickingMode: Boolean = true,
    val withTodayHabitTracker: Boolean = true
) {

    /**
     * The copy keeps the other fields of querySpec but replaces any limit the caller set with 40.
     */
    private val querySpecWithLimit = querySpec.copy(limit = 40)

    /**
     * The module name is parentViewId plus "Timeline", so "Home" gives "HomeTimeline".
     */
    val kodeinModule = DI.Module(parentViewId + "Timeline") {
        bind<TimelineViewState>() with singleton {
            TimelineViewState(
                querySpecWithLimit, withTodayHabitTracker,
                false, allowPickingMode)
        }

        // Each instance() argument is looked up by type in the container when this singleton is
        // first created.
        bind<TimelineCoordinator>() with singleton { TimelineCoordinator(
            TimelineInfo(querySpecWithLimit, queryOnStart),
            instance(),
            TimelineEventComposer(instance(), instance(), instance(), instance(), instance(), instance()),
            TimelineResultComposer(instance())
            )
        }
    }
}
