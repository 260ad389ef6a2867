package org.welvitra.diary.core.component

/**
 * This device's id for the signed-in user: the LocalDeviceInfo stored for the current uid (the
 * older code read it from Environment). Throws when no user is signed in or no device info is
 * stored yet.
 */
val Environment.deviceId: String
    get() {
        val preferences = DI.preferences
        val uid = preferences.getUserUID() ?: throw IllegalStateException("deviceId: no signed-in user")
        return preferences.getLocalDeviceInfo(uid)?.id ?: throw IllegalStateException("deviceId: no local device info for the current user")
    }
