/*
 * An event that carries a serializable scheduled-date item together with the id of the calendar to
 * export it to.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class SaveAndExportToGoogleCalendarEvent(val data: ScheduledDateItemDataSerializable, val calendarId: String): EditScheduledDateItemEvent()
