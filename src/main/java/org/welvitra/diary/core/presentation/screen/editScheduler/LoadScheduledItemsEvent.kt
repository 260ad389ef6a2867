/*
 * Serializable request to load a scheduler's scheduled items within a given date range.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class LoadScheduledItemsEvent(
    val scheduler: String,
    val range: DateRangeSerializable
) : EditSchedulerEvent()
