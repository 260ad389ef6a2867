/*
 * Builds render data from template view state, setting the shared base fields after construction.
 */
@file:JvmName("RDTemplateStateKt")

package org.welvitra.diary.core.presentation.screen.template

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITemplate

/**
 * The template and id are filled only once the state is initialized, and null otherwise. onEditing
 * is copied in every case.
 */
fun TemplateViewState.toRD() : RDTemplateState =  RDTemplateState(
        if (initialized) ui.toRDUITemplate() else null,
        onEditing,
        if (initialized) id else null
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // The notification is converted only when present, and null stays null.
    it.showInAppNotification = showInAppNotification?.toRD()
}
