/*
 * Flattens RDDrawerState into a string-keyed map, converting nested RD values with their own
 * toMap. Null optionals become null entries.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import presentation.communication.renderData.toMap

fun RDDrawerState.toMap(): Map<String, Any?> {
    // Keys match property names. The last five read base fields that toRD sets after construction.
    return mapOf(
        "dashboardViewId" to dashboardViewId.toMap(),
        "showContentForModel" to showContentForModel?.toMap(),
        "items" to items.map { it.toMap() },
        "userInfo" to userInfo?.toMap(),
        "avatarJIFile" to avatarJIFile?.toMap(),
        "entriesCount" to entriesCount,
        "themeMode" to themeMode.toMap(),
        "isPremiumUser" to isPremiumUser,
        "systemNotificationDisabled" to systemNotificationDisabled,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
