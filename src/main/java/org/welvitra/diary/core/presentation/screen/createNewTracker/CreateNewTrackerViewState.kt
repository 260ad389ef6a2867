/*
 * Mutable screen state holding tracker templates, their derived data and a one-shot request to
 * open editing for a created tracker; each update sets fields, requests a render and returns
 * itself for chaining.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import entity.entityData.TrackerData
import entity.entityData.toData
import entity.support.ui.UITracker
import org.welvitra.diary.core.component.architecture.ViewState

class CreateNewTrackerViewState(
    var templates: List<UITracker> = listOf(),
    var data: List<TrackerData> = listOf(),
    var toLaunchEditForTracker: String? = null
): ViewState() {
    fun gotTemplates(templates: List<UITracker>): CreateNewTrackerViewState {
        this.templates = templates
        // Keeps data aligned one-to-one with templates.
        data = templates.map { it.entity.toData() }
        renderContent()
        return this
    }

    fun trackerCreated(tracker: String): CreateNewTrackerViewState {
        this.toLaunchEditForTracker = tracker
        renderContent()
        return this
    }

    override fun resetTransientState() {
        super.resetTransientState()
        toLaunchEditForTracker = null
    }
}
