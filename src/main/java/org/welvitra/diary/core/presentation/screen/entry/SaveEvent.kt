/*
 * Serializable event carrying the entry data to save and whether to return to view mode.
 */
package org.welvitra.diary.core.presentation.screen.entry

import kotlinx.serialization.Serializable
import serializable.TimelineRecordDataSerializable

@Serializable
data class SaveEvent(
    val data: TimelineRecordDataSerializable,
    val toViewMode: Boolean,
): EntryEvent()
