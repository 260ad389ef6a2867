/*
 * Builds render data from the view state by mapping each tracker through toRDUITracker, then
 * copying the inherited display flags onto the new object.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITracker

fun DetailedTrackerListViewState.toRD(): RDDetailedTrackerListState {
     return RDDetailedTrackerListState(
         trackers = trackers.map { it.toRDUITracker() }
     ).also {
         // The source here is toRenderContent, not renderContent.
         it.renderContent = this.toRenderContent
         it.finished = finished
         it.progressIndicatorShown = progressIndicatorShown
         it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
         it.showInAppNotification = this?.showInAppNotification?.toRD()
     }
 }
