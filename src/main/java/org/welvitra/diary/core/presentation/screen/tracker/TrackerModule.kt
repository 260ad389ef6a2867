/*
 * Builds the Kodein dependency module for a tracker screen, keyed by the given view controller id
 * and tracker string. It imports a nested timeline module registered under a child id, then binds
 * the screen's view state, coordinator and view controller as singletons. The coordinator and the
 * result composer both resolve the same TrackerViewState singleton, so they work on one shared
 * state object.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import component.architecture.TimelineScope
import entity.support.StatisticsRange
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineModule
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild
import presentation.screen.newTimeline.TimelineConfigs

data class TrackerModule(val viewControllerId: ViewControllerId, val tracker: String, val statisticsRange: StatisticsRange?) {

    /**
     * Called again at each use, so the timeline module, the view state and the children map key
     * all take the child id from this one call.
     */
    private fun getTrackingRecordsViewId() = viewControllerId.forChild("NewTimeline")
    /**
     * The same scope instance goes to both TimelineConfigs and TrackerViewState, so the timeline
     * and the tracker state start from one organizer scope.
     */
    private val initialScope = TimelineScope.Organizer(tracker.toItem(TrackerModel))

    val module = DI.Module("Tracker") {
        importAll(
                NewTimelineModule(getTrackingRecordsViewId(), viewControllerId, TimelineConfigs(initialScope)).module

        )

        bind<TrackerViewState>() with singleton {
            // A null statisticsRange falls back to StatisticsRange.last30Days().
            TrackerViewState(tracker, getTrackingRecordsViewId(), initialScope = initialScope, statisticsRange = statisticsRange
                    ?: StatisticsRange.last30Days())
        }

        bind<TrackerCoordinator>() with singleton { TrackerCoordinator(tracker, instance(), TrackerEventComposer(instance(), directDI), TrackerResultComposer(instance())) }

        bind<TrackerViewController>() with singleton {
            // The nested timeline controller is registered as a child under the same derived id.
            TrackerViewController(
                    children = mutableMapOf(
                            getTrackingRecordsViewId() to instance<NewTimelineViewController>()
                    ),
                    id = viewControllerId,
                    parentViewControllerId = null,
                    injector = directDI
            )
        }
    }
}
