/*
 * Serializable edit-scheduler event that requests upcoming sessions and carries a scheduler string
 * plus a serializable date range.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class LoadUpcomingSessionsEvent(val scheduler: String, val range: DateRangeSerializable): EditDateSchedulerEvent()
