/*
 * Switches the app into and out of demo mode by writing a set of flags to Preferences, and reads
 * two of them back. Entering records whether the user was local-only and clears that flag. It then
 * marks the session as demo, anonymous and premium under a fixed user id, with setup still
 * pending. markDemoSetupComplete later sets the setup flag, and exiting resets the demo, setup,
 * anonymous, premium and user id values.
 */
package org.welvitra.diary.core.component.demo

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getDemoSetupComplete
import org.welvitra.diary.core.component.isLocalOnly
import org.welvitra.diary.core.component.setAnonymous
import org.welvitra.diary.core.component.setDemo
import org.welvitra.diary.core.component.setDemoSetupComplete
import org.welvitra.diary.core.component.setDemoStartedFromLocalOnly
import org.welvitra.diary.core.component.setLocalOnly
import org.welvitra.diary.core.component.setPremium
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.component.isDemo

/**
 * Manages the demo mode state using Preferences.
 */
object DemoMode {

    const val DEMO_UID = "demo_user"

    /**
     * Enter demo mode - sets all flags for demo state.
     */
    fun enterDemoMode(preferences: Preferences) {
        // The local-only state must be read before it is cleared below; reading it afterwards
        // would always save false.
        val wasLocalOnly = preferences.isLocalOnly()
        preferences.setDemoStartedFromLocalOnly(wasLocalOnly)
        if (wasLocalOnly) {
            preferences.setLocalOnly(false)
        }
        preferences.setDemo(true)
        preferences.setDemoSetupComplete(false)
        preferences.setAnonymous(true)
        preferences.setUserUID(DEMO_UID)
        preferences.setPremium(true)
    }

    /**
     * Exit demo mode - clears all demo flags.
     */
    fun exitDemoMode(preferences: Preferences) {
        preferences.setDemo(false)
        preferences.setDemoSetupComplete(false)
        preferences.setDemoStartedFromLocalOnly(false)
        preferences.setAnonymous(false)
        // Null clears the fixed demo user id set on entry.
        preferences.setUserUID(null)
        preferences.setPremium(false)
    }

    /**
     * Mark demo setup as complete.
     */
    fun markDemoSetupComplete(preferences: Preferences) {
        preferences.setDemoSetupComplete(true)
    }

    const val DEMO_BUNDLE_UID = "demo_user_alex"
    const val DEMO_DISPLAY_NAME = "Alex Demo"

    fun isDemo(preferences: Preferences): Boolean = preferences.isDemo()

    fun isDemoSetupComplete(preferences: Preferences): Boolean = preferences.getDemoSetupComplete()
}
