/*
 * Serializable singleton event with no data, a subtype of RecurringPlannerItemNoticeEvent.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
object AdvanceToNextSubtaskEvent : RecurringPlannerItemNoticeEvent()
