/*
 * Dataless serializable event for this screen that requests stopping repeats.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
object StopRepeatsEvent: RecurringPlannerItemNoticeEvent()
