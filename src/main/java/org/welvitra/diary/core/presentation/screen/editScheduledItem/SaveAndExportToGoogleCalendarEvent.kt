/*
 * Wraps a scheduled item's serializable data and a calendar id string into one serializable
 * EditScheduledItemEvent subtype.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.ScheduledItemDataSerializable

@Serializable
data class SaveAndExportToGoogleCalendarEvent(
    val data: ScheduledItemDataSerializable,
    val calendarId: String
) : EditScheduledItemEvent()
