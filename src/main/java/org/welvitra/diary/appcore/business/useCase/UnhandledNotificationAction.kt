/*
 * Serializable pair of a reminder and an action identifier, with a constant key naming where such
 * items are stored.
 */
package org.welvitra.diary.appcore.business.useCase

import kotlinx.serialization.Serializable

@Serializable
data class UnhandledNotificationAction(val reminder: String, val actionIdentifier: String) {
    companion object {
        const val KEY = "ActionOnNotificationDataItems"
    }
}
