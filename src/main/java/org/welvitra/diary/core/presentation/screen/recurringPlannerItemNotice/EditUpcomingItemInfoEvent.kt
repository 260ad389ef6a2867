/*
 * Serializable singleton event without fields, a subtype of RecurringPlannerItemNoticeEvent.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
object EditUpcomingItemInfoEvent : RecurringPlannerItemNoticeEvent()
