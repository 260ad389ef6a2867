/*
 * A serializable EditTrackingRecordEvent subtype that carries record data, its timeline info and a
 * doneEditing flag.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import kotlinx.serialization.Serializable
import serializable.OnTimelineInfoSerializable
import serializable.TrackingRecordDataSerializable

@Serializable
data class SaveEvent(
    val data: TrackingRecordDataSerializable,
    val onTimelineInfo: OnTimelineInfoSerializable,
    val doneEditing: Boolean)
    : EditTrackingRecordEvent()
