/*
 * Turns the view state into render data by converting each media to an RDUIJIFile, then copying
 * the shared RDState fields onto the new object.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile

fun ViewPlacesViewState.toRD() = RDViewPlacesState(
        medias = medias.map { it.toRDUIJIFile() }
).also { rd ->
    rd.renderContent = toRenderContent
    rd.finished = finished
    rd.progressIndicatorShown = progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rd.showInAppNotification = showInAppNotification?.toRD()
}
