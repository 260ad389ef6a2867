/*
 * Flattens a login render state into a string-keyed map with one entry per property, including the
 * inherited render fields.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import presentation.communication.renderData.toMap

fun RDLogInState.toMap(): Map<String, Any?> {
    // Keys repeat the property names exactly, so a renamed key breaks any reader looking up the
    // old name. The notification is nested as its own map, or stays null when absent; every other
    // value goes in as is.
    return mapOf(
        "canEnterLocalOnly" to canEnterLocalOnly,
        "logInErrorMessage" to logInErrorMessage,
        "notifyNetworkingError" to notifyNetworkingError,
        "logInDone" to logInDone,
        "oauthInFlight" to oauthInFlight,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
