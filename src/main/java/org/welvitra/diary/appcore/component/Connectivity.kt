/*
 * Combines environment state and user preferences to answer connectivity questions, such as
 * whether photos may be uploaded now.
 */
package org.welvitra.diary.appcore.component

class Connectivity(val preference: PreferenceEditor, val environment: Environment, private val anonymous: Boolean) {
    fun isAnonymous(): Boolean = anonymous

    /**
     * Requires a non-anonymous user and either Wi-Fi or the Wi-Fi-only setting turned off.
     */
    fun canUploadPhoto(): Boolean {
        return (environment.onWifi || preference.isWifiUploadOnly.not()) && anonymous.not()
    }

    val hasInternet: Boolean
        get() = environment.hasInternet
}
