/*
 * Converts the view state to render data by running toRD on the range and on each structure key
 * and value, then copying the render flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import presentation.communication.renderData.toRD

fun DayStructureOfRangeViewState.toRD(): RDDayStructureOfRangeState = RDDayStructureOfRangeState(
    range.toRD(), loading, dayStructures.mapKeys {it.key.toRD()}.mapValues {it.value.toRD()}
).also {
    // The source value for renderContent comes from toRenderContent.
    it.renderContent = this.toRenderContent
    it.finished = this.finished
    it.progressIndicatorShown = this.progressIndicatorShown
    it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    it.showInAppNotification = this.showInAppNotification?.toRD()
}
