/*
 * Serializable UserEvent subtype pairing a scheduled item identifier with a target calendarId
 * string, named for export to an external calendar.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class ExportKeyPlannerItemToExternalCalendarEvent(
		val item: ScheduledItemIdentifierSerializable,
		val calendarId: String
): UserEvent()
