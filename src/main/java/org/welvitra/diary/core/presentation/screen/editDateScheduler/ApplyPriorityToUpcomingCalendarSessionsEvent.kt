/*
 * Serializable EditDateSchedulerEvent carrying one non-null PrioritySerializable; as a data class,
 * it compares and copies by that value.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.PrioritySerializable

@Serializable
data class ApplyPriorityToUpcomingCalendarSessionsEvent(
    val priority: PrioritySerializable,
) : EditDateSchedulerEvent()
