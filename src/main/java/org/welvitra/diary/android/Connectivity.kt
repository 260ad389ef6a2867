/*
 * Decides whether a photo upload may start under the current network and user settings.
 */
package org.welvitra.diary.android

import android.content.Context

import org.welvitra.diary.utils.extensionFunction.isWifi

class Connectivity(val preference: PreferenceInterface, val app: Context, val isAnonymous: Boolean) {

    /**
     * True only for non-anonymous users, and only when app.isWifi() holds or isWifiUploadOnly is
     * off.
     */
    fun canUploadPhoto() = (app.isWifi() || !preference.isWifiUploadOnly) && !isAnonymous
}
