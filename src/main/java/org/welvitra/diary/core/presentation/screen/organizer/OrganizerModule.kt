/*
 * Builds the Kodein DI module for an organizer screen from one organizer item and this screen's
 * view controller id. It derives child ids for the edit, timeline and dashboard screens, imports
 * those screens' modules, and binds this screen's view state, coordinator and view controller as
 * singletons. Those child ids are shared by the view state and the imported modules.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import component.architecture.EditEntityConfigs
import component.architecture.TimelineScope

import entity.Organizer
import entity.support.Item
import entity.support.embedding.EmbeddingParent

import org.welvitra.diary.core.presentation.screen.dashboard.DashboardModule
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardViewController
import org.welvitra.diary.core.presentation.screen.editOrganizer.EditOrganizerModule
import org.welvitra.diary.core.presentation.screen.editOrganizer.EditOrganizerViewController
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineModule
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.communication.forChild
import presentation.screen.newTimeline.TimelineConfigs

data class OrganizerModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val organizer: Item<Organizer>
) {
    /**
     * Each child id is derived from this screen's id with a distinct suffix, so the three children
     * stay apart.
     */
    private val editOrganizerViewId = viewControllerId.forChild("EditOrganizer")
    private val timelineViewId = viewControllerId.forChild("NewTimeline")
    private val dashboardViewId = viewControllerId.forChild("Dashboard")

    /**
     * Being a getter, this builds a new TimelineScope.Organizer on each read; the timeline config
     * and the view state each get their own.
     */
    private val initialScope get() = TimelineScope.Organizer(organizer)

    val module: DI.Module = DI.Module("Organizer") {
        // These imports supply the child view controller bindings that the instance lookups below
        // resolve, and each child receives this screen's id as its parent.
        importAll(
                EditOrganizerModule(editOrganizerViewId, viewControllerId, EditEntityConfigs.Existing(organizer.id), organizer.model).module,
                NewTimelineModule(timelineViewId, viewControllerId, TimelineConfigs(initialScope, null)).module,
                DashboardModule(dashboardViewId, viewControllerId, EmbeddingParent.Entity(organizer)).module
        )

        bind<OrganizerViewState>() with singleton {
            OrganizerViewState(
                    editViewId = editOrganizerViewId,
                    timelineViewId = timelineViewId,
                    dashboardViewId = dashboardViewId,
                    organizer = organizer,
                    initialScope = initialScope
            )
        }
        // The coordinator takes repositories and the view state from the container; the event
        // composer also receives directDI.
        bind<OrganizerCoordinator>() with singleton { OrganizerCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = OrganizerEventComposer(instance(), directDI),
                resultComposer = OrganizerResultComposer(instance())
        ) }
        // A null parentViewControllerId is passed through unchanged, for a screen with no parent.
        bind<OrganizerViewController>() with singleton { OrganizerViewController(
                id = viewControllerId,
                children = listOf(
                        instance<EditOrganizerViewController>(),
                        instance<NewTimelineViewController>(),
                        instance<DashboardViewController>()
                ),
                parentViewControllerId = parentViewControllerId,
                injector = directDI
        ) }
    }
}
