/*
 * Serializable event asking the edit screen to load a scheduler's scheduled date items within a
 * date range.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class LoadScheduledDateItemsEvent(val scheduler: String, val range: DateRangeSerializable) : EditDateSchedulerEvent()
