/*
 * Serializable screen event carrying the picked subtask's id to switch to.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
data class SwitchToPickedSubtaskEvent(val pickedSubtaskId: String): RecurringPlannerItemNoticeEvent()
