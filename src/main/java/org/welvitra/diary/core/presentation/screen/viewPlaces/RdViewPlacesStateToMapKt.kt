/*
 * Flattens the render data into a map with string keys, converting each media and any notification
 * to a map; a null notification stays null under its key.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import presentation.communication.renderData.toMap

fun RDViewPlacesState.toMap() = mapOf(
        "medias" to medias.map {
            it.toMap()
        },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
