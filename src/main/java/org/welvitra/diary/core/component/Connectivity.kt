package org.welvitra.diary.core.component

import component.ConnectivityState

/**
 * Network checks for syncing media, from the connectivity the platform last reported
 * (DI.connectivityState). An unknown state is not taken as offline.
 */
class Connectivity(
    private val preference: PreferenceEditor? = null,
    environment: Environment? = null,
    private val anonymous: Boolean = false
) {
    fun isAnonymous(): Boolean = anonymous

    /**
     * Anonymous users never upload. Otherwise Wi-Fi is needed when the "wifi only" preference is on
     * (the default), and any connection will do when it is off.
     */
    fun canUploadPhoto(): Boolean {
        if (anonymous) return false
        val wifiOnly = preference?.getBoolean(Preferences.IS_WIFI_ONLY, Preferences.IS_WIFI_ONLY_DEFAULT)
            ?: Preferences.IS_WIFI_ONLY_DEFAULT
        val state = DI.connectivityState
        return if (wifiOnly) state is ConnectivityState.Connected.Wifi else hasInternet
    }

    val hasInternet: Boolean
        get() = DI.connectivityState !is ConnectivityState.NoConnection
}
