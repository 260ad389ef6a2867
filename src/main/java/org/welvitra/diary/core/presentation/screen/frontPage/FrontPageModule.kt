/*
 * Builds the Kodein module for the front page, which hosts a timeline and a dashboard as child
 * views of one view controller. Child view IDs are derived from the parent ID, and the child
 * modules are imported so this module's own bindings can resolve their instances. The view state,
 * coordinator and view controller are singletons, so the coordinator and both composers share one
 * view state per container.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.TimelineScope
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardModule
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild
import presentation.screen.newTimeline.TimelineConfigs

data class FrontPageModule(val viewControllerId: ViewControllerId)  {
    /**
     * Computed once per module, so the imported child modules and the view state receive the same
     * child IDs.
     */
    private val timelineViewId = viewControllerId.forChild("NewTimeline")
    private val dashboardViewId = viewControllerId.forChild("Dashboard")
    val module = DI.Module("FrontPage") {
        importAll(
            NewTimelineModule(timelineViewId, viewControllerId, TimelineConfigs(TimelineScope.all(), null)).module,
            DashboardModule(dashboardViewId, viewControllerId, EmbeddingParent.Home).module
        )
        bind<FrontPageViewState>() with singleton {
            FrontPageViewState(
                viewId = viewControllerId,
                timelineViewId = timelineViewId,
                dashboardViewId = dashboardViewId
            )
        }
        bind<FrontPageCoordinator>() with singleton {
            FrontPageCoordinator(
                timelineCoordinator = instance(),
                viewState = instance(),
                eventComposer = FrontPageEventComposer(
                    viewState = instance(),
                    userDAO = instance(),
                    repositories = instance(),
                    backend = instance()
                ),
                resultComposer = FrontPageResultComposer(viewState = instance())
            )
        }
        bind<FrontPageViewController>() with singleton {
            FrontPageViewController(
                id = viewControllerId,
                timeline = instance(),
                dashboard = instance(),
                injector = directDI
            )
        }
    }
}
