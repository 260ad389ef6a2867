/*
 * Flattens render data into a string-keyed map, converting nested user info, avatar file and
 * in-app notification through their own toMap calls and leaving each null when absent.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import presentation.communication.renderData.toMap

fun RDAccountSettingsState.toMap(): Map<String, Any?> {
    // Keys repeat the property names exactly, giving thirteen entries, including the inherited
    // render and progress fields.
    return mapOf(
        "requestReauthenticate" to requestReauthenticate,
        "email" to email,
        "uploadPhotoWifiOnly" to uploadPhotoWifiOnly,
        "notifySyncAllStarted" to notifySyncAllStarted,
        "userInfo" to userInfo?.toMap(),
        "avatarJIFile" to avatarJIFile?.toMap(),
        "notifySuccessfullyDeletedAccount" to notifySuccessfullyDeletedAccount,
        "canDeleteAccountQuickly" to canDeleteAccountQuickly,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()

    )
}
