/*
 * A kotlinx-serializable UserEvent subtype carrying one calendarPin string, compared by value as a
 * data class.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UnpinFromCalendarEvent(val calendarPin: String) : UserEvent()
