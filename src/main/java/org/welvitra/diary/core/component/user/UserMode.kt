/*
 * Picks the user mode from preferences, checking demo before local-only, so preferences with both
 * flags set yield Demo and preferences with neither yield RealUser.
 */
package org.welvitra.diary.core.component.user

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.isDemo
import org.welvitra.diary.core.component.isLocalOnly

sealed class UserMode {
    object RealUser: UserMode()
    object LocalOnly: UserMode()
    object Demo: UserMode()

    companion object {
        fun from(preferences: Preferences): UserMode {
            return when {
                preferences.isDemo -> Demo
                preferences.isLocalOnly -> LocalOnly
                else -> RealUser
            }
        }
    }
}
