/*
 * Flattens the render state into a string-keyed map, mapping nested state data and the
 * notification recursively; the notification stays null when absent.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import presentation.communication.renderData.toMap

fun RDSetLockScreenPinState.toMap() = mapOf<String, Any?>(
        "stateData" to stateData.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
