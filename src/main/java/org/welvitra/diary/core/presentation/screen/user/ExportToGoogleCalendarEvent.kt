/*
 * Defines a serializable UserEvent that pairs a scheduled date item identifier with a calendar id
 * string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class ExportToGoogleCalendarEvent(val session: ScheduledDateItemIdentifierSerializable, val calendarId: String): UserEvent()
