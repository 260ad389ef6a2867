/*
 * Serializable user event that pairs a dateScheduler string with a sync flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetGoogleCalendarSyncEvent(val dateScheduler: String, val sync: Boolean): UserEvent()
