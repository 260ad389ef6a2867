/*
 * Tells whether a launch is of the main view with no pending navigation, remote action or popup
 * dialog.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import serializable.MainViewConfigsSerializable
import utils.isMainView

internal fun ViewControllerInfo.isBenignMainLaunch(): Boolean {
    if (!isMainView()) return false
    // No configs means no request fields to check, so the launch counts as benign.
    val config = getConfigsOrNull(MainViewConfigsSerializable.serializer()) ?: return true
    return config.navigationCommand == null &&
        config.handleRemoteAction == null &&
        config.handlePopupDialog == null
}
