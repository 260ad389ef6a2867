package component

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.wifiUploadOnly

/**
 * Unknown states count as connected: only a known NoConnection gives false.
 */
fun ConnectivityState.isConnectedOrUnknown(): Boolean = this !is ConnectivityState.NoConnection

/**
 * Media goes up only for a signed-in (not anonymous) user with a connection; with the wifi-only
 * setting the connection must be known to be Wifi, unless forceUpload.
 */
fun ConnectivityState.canUploadMedia(preferences: Preferences, isAnonymous: Boolean, forceUpload: Boolean = false): Boolean = when {
    isAnonymous -> false
    !isConnectedOrUnknown() -> false
    forceUpload || !preferences.wifiUploadOnly -> true
    else -> this is ConnectivityState.Connected.Wifi
}
