/*
 * Payload-free serializable singleton event that extends RecurringPlannerItemNoticeEvent.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
object DismissEvent : RecurringPlannerItemNoticeEvent()
