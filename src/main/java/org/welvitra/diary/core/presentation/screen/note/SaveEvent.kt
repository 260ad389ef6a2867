/*
 * Serializable note event that carries note data, its timeline info and two Boolean flags,
 * toViewMode and notifyChanged.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable
import serializable.NoteDataSerializable
import serializable.OnTimelineInfoSerializable

@Serializable
data class SaveEvent(val data: NoteDataSerializable, val onTimelineInfo: OnTimelineInfoSerializable, val toViewMode: Boolean, val notifyChanged: Boolean): NoteEvent()
