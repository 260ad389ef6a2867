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

    /**
     * Stored as the user UID while in demo mode and cleared to null on exit.
     */
    const val DEMO_UID = "demo_user"

    /**
     * Enter demo mode - sets all flags for demo state.
     */
    fun enterDemoMode(preferences: Preferences) {
        // Read before local-only is switched off below, so the earlier mode is still recorded.
        val wasLocalOnly = isLocalOnly(preferences)
        setDemoStartedFromLocalOnly(preferences, wasLocalOnly)
        if (wasLocalOnly) {
            setLocalOnly(preferences, false)
        }
        setDemo(preferences, true)
        // Starts incomplete until markDemoSetupComplete is called.
        setDemoSetupComplete(preferences, false)
        setAnonymous(preferences, true)
        setUserUID(preferences, DEMO_UID)
        setPremium(preferences, true)
    }

    /**
     * Exit demo mode - clears all demo flags.
     */
    fun exitDemoMode(preferences: Preferences) {
        setDemo(preferences, false)
        setDemoSetupComplete(preferences, false)
        // Clears the record of having started from local-only without setting the local-only flag
        // itself.
        setDemoStartedFromLocalOnly(preferences, false)
        setAnonymous(preferences, false)
        setUserUID(preferences, null)
        setPremium(preferences, false)
    }

    /**
     * Mark demo setup as complete.
     */
    fun markDemoSetupComplete(preferences: Preferences) {
        setDemoSetupComplete(preferences, true)
    }

    /**
     * Separate from DEMO_UID, which is the UID written to preferences.
     */
    const val DEMO_BUNDLE_UID = "demo_user_alex"
    const val DEMO_DISPLAY_NAME = "Alex Demo"

    fun isDemo(preferences: Preferences): Boolean = org.welvitra.diary.core.component.isDemo(preferences)

    fun isDemoSetupComplete(preferences: Preferences): Boolean = getDemoSetupComplete(preferences)
}
