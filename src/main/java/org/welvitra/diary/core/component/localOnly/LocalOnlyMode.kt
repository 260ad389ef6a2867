/*
 * Switches the stored preferences into and out of local-only mode. Entering refuses while demo
 * mode is on. It then marks the user anonymous under the fixed LOCAL_UID, stamps the entry time,
 * stores the challenge choice, and resets the migration flags, the source-db deletion time and
 * premium. Clearing turns those flags back to false and their timestamps to zero. Every write goes
 * straight to the Preferences object passed in, so the caller sees the new state as soon as the
 * call returns.
 */
package org.welvitra.diary.core.component.localOnly

import common.currentTime
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.isDemo
import org.welvitra.diary.core.component.isLocalOnly
import org.welvitra.diary.core.component.lastSuccessfulSyncTime
import org.welvitra.diary.core.component.localOnlyAcceptChallenge
import org.welvitra.diary.core.component.localOnlyEnteredAt
import org.welvitra.diary.core.component.localOnlyMigrationComplete
import org.welvitra.diary.core.component.localOnlyMigrationInProgress
import org.welvitra.diary.core.component.localOnlySourceDbCanBeDeletedAt
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.userUID

object LocalOnlyMode {
    const val LOCAL_UID = "local_user"

    fun enterLocalOnlyMode(preferences: Preferences, acceptChallenge: Boolean) {
        // check throws IllegalStateException before any preference is written, so a refused call
        // leaves every value as it was.
        check(!preferences.isDemo) {
            "Cannot enter local-only mode while demo mode is active"
        }
        preferences.isLocalOnly = true
        preferences.anonymous = true
        preferences.userUID = LOCAL_UID
        preferences.localOnlyEnteredAt = currentTime()
        preferences.localOnlyAcceptChallenge = acceptChallenge
        preferences.localOnlyMigrationComplete = false
        preferences.localOnlyMigrationInProgress = false
        preferences.localOnlySourceDbCanBeDeletedAt = 0
        preferences.premium = false
    }

    fun clearLocalOnlyState(preferences: Preferences) {
        preferences.isLocalOnly = false
        preferences.anonymous = false
        preferences.localOnlyMigrationComplete = false
        preferences.localOnlyMigrationInProgress = false
        preferences.localOnlyEnteredAt = 0
        preferences.localOnlySourceDbCanBeDeletedAt = 0
        preferences.localOnlyAcceptChallenge = false
        // Clearing also zeroes the last successful sync time; userUID and premium keep whatever
        // value they had.
        preferences.lastSuccessfulSyncTime = 0
    }

    fun isLocalOnly(preferences: Preferences): Boolean = preferences.isLocalOnly
}
