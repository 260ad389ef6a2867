/*
 * Serializable EditDateSchedulerEvent carrying one string field, defaultBlock, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable

@Serializable
data class ApplyDefaultBlockToUpcomingCalendarSessionsEvent(
    val defaultBlock: String?,
) : EditDateSchedulerEvent()
