/*
 * Holds the organizer being shown, plus trackers and templates that stay null until a load result
 * arrives.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import entity.Organizer
import entity.support.Item
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import org.welvitra.diary.core.component.architecture.ViewState

class JournalSectionViewState(
    val organizer: Item<Organizer>,
    var trackers: List<UITracker>? = null,
    var templates: List<UITemplate>? = null
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Replaces both lists on this same instance, requests a content render, and returns this.
     */
    fun gotData(trackers: List<UITracker>, templates: List<UITemplate>): JournalSectionViewState {
        this.trackers = trackers
        this.templates = templates
        renderContent()
        return this
    }
}
