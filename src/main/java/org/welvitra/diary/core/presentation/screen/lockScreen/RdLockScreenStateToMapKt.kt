/*
 * Flattens RDLockScreenState into a string-keyed map whose keys match its property names, with the
 * nested state and notification flattened by their own toMap.
 */
@file:JvmName("RdLockScreenStateToMapKt")

package org.welvitra.diary.core.presentation.screen.lockScreen

import presentation.communication.renderData.toMap

fun RDLockScreenState.toMap(): Map<String, Any?> {
    // A null notification or error message still appears under its key with a null value.
    return mapOf(
        "state" to state.toMap(),
        "fingerPrintEnabled" to fingerPrintEnabled,
        "fingerprintError" to fingerprintError,
        "fingerprintErrorMessage" to fingerprintErrorMessage,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
