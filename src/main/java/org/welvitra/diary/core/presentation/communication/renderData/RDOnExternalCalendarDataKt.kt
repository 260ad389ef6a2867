/*
 * Converts where a scheduled item lives on an external calendar into render data: the calendar id,
 * the provider's item id and a url to open it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDOnExternalCalendarData
import component.externalCalendar.AppleCalendarItem
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.viewableUrl

/**
 * Google passes its own url property, while Apple and Outlook pass viewableUrl from the imported
 * extension.
 */
fun OnExternalCalendarData.toRD() : RDOnExternalCalendarData = when(this)
{
	is OnExternalCalendarData.Google ->
		 RDOnExternalCalendarData.GoogleEvent(calendarId = calendarId, itemId = eventId, url = url)
		
	is OnExternalCalendarData.Apple ->
	{
		// An Apple item is split by kind into Event or Reminder using the item's id. Any other
		// kind throws IllegalArgumentException.
		when (val appleEvent = item)
		{
			is AppleCalendarItem.Event -> RDOnExternalCalendarData.Apple.Event(calendarId = calendarId, itemId = appleEvent.id, url = viewableUrl)
			is AppleCalendarItem.Reminder -> RDOnExternalCalendarData.Apple.Reminder(calendarId = calendarId, itemId = appleEvent.id, url = viewableUrl)
			else -> throw IllegalArgumentException("Unknown AppleCalendarItem type: $item")
		}
	}
	is OnExternalCalendarData.Outlook ->
		RDOnExternalCalendarData.OutlookEvent(calendarId = calendarId, itemId = eventId, url = viewableUrl)
}
