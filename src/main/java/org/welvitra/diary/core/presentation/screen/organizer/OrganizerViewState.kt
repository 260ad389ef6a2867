/*
 * Holds the organizer screen's data: fixed ids of the edit, timeline and dashboard child views,
 * the organizer item, the starting timeline scope, and three nullable pieces filled in as results
 * arrive. Each got* method stores its piece, requests a render and returns this same instance. The
 * pieces load independently, so any render may see the other two still null.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import component.architecture.TimelineScope

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIOrganizer
import entity.support.ui.UIScheduler

import org.welvitra.diary.core.component.architecture.ViewState

import presentation.communication.ViewControllerId

import ui.OrganizerContentSummary

class OrganizerViewState(
        val editViewId: ViewControllerId,
        val timelineViewId: ViewControllerId,
        val dashboardViewId: ViewControllerId,
        organizer: Item<out Organizer>,
        val initialScope: TimelineScope,
        var ui: UIOrganizer<Organizer>? = null,
        var contentSummary: OrganizerContentSummary? = null,
        var subtaskSchedulers: Map<String, List<UIScheduler>>? = null
) : ViewState() {
    /**
     * Casts away the out projection so the property is typed Item<Organizer>. Generic casts are
     * not checked at runtime.
     */
    val organizer = organizer as Item<Organizer>

    fun gotData(ui: UIOrganizer<Organizer>): OrganizerViewState {
        this.ui = ui
        renderContent()
        return this
    }

    fun gotContentSummary(summary: OrganizerContentSummary): OrganizerViewState {
        contentSummary = summary
        renderContent()
        return this
    }

    fun gotSubtaskSchedulers(map: Map<String, List<UIScheduler>>): OrganizerViewState {
        subtaskSchedulers = map
        renderContent()
        return this
    }
}
