/*
 * Builds render data from the view state. Each timeline item is converted with its own toRD, and
 * then the shared presentation flags are copied onto the result.
 */
@file:JvmName("RDTimelineForPlacesStateKt")

package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import presentation.communication.renderData.toRD

fun TimelineForPlacesViewState.toRD(): RDTimelineForPlacesState {
    return RDTimelineForPlacesState(
        timeline = this.timeline.map { it.toRD() }
    ).also {
        // The source property is toRenderContent, not renderContent.
        it.renderContent = this.toRenderContent 
        it.finished = this.finished 
        it.progressIndicatorShown = this.progressIndicatorShown 
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged 
        // If no notification is set, the safe call leaves the field null.
        it.showInAppNotification = this.showInAppNotification?.toRD() 
    }
}
