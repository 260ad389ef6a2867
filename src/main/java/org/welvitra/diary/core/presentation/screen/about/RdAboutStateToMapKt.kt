/*
 * Flattens an RDAboutState into a map keyed by property name, holding the screen fields and the
 * inherited render flags; the in-app notification is nested as its own map, or null when absent.
 */
package org.welvitra.diary.core.presentation.screen.about

import presentation.communication.renderData.toMap

fun RDAboutState.toMap(): Map<String, Any?> {
    return mapOf(
        "versionName" to versionName,
        "encryptionKey" to encryptionKey,
        "chinaModeEnabled" to chinaModeEnabled,
        "chinaModeStatus" to chinaModeStatus,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
