/*
 * User event holding a date scheduler string and a boolean sync flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetExternalCalendarSyncEvent(val dateScheduler: String, val sync: Boolean): UserEvent()
