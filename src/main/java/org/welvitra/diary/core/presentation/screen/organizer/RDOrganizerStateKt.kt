/*
 * Converts an OrganizerViewState into its render-data snapshot field by field, then copies the
 * base view-state flags onto it. Nullable parts are converted only when present. JvmName sets the
 * Java class name for these top-level functions.
 */
@file:JvmName("RDOrganizerStateKt")

package org.welvitra.diary.core.presentation.screen.organizer

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUIOrganizer

import serializable.toSerializable

fun OrganizerViewState.toRD() : RDOrganizerState {
    val organizer = organizer.toRD()
    val editViewId = editViewId.toRD()
    val timelineViewId = timelineViewId.toRD()
    val dashboardViewId = dashboardViewId.toRD()
    // The scope goes through its serializable form and is stored as a string.
    val initialScope = initialScope.toSerializable().stringify()
    val ui = ui?.toRDUIOrganizer()
    val contentSummary = contentSummary?.toRD()
    // Keys are kept and each list is converted element by element; for example {"a": [s1, s2]}
    // becomes {"a": [rd(s1), rd(s2)]}.
    val subtaskSchedulers = subtaskSchedulers?.mapValues { entry -> entry.value.map { it.toRDUIDateScheduler() } }
    return RDOrganizerState(
            organizer,editViewId,timelineViewId,dashboardViewId,initialScope,ui,contentSummary, subtaskSchedulers
    ).apply {
        // Inside apply, plain this is the new RDOrganizerState, so this@toRD is needed to read the
        // view state's flags.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
