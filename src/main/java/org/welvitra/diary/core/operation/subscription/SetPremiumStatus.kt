package org.welvitra.diary.core.operation.subscription

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.operation.Operation

/**
 * Stores whether the user has premium, as the subscription check or a purchase found it.
 */
class SetPremiumStatus(val isPremium: Boolean, val preferences: Preferences) : Operation {
    fun run() {
        preferences.premium = isPremium
    }
}
