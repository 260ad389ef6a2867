/*
 * A serializable edit-task event bundling task data, optional timeline info and the notifyChanged
 * flag.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.OnTimelineInfoSerializable
import serializable.TaskDataSerializable

@Serializable
data class SaveEvent(val data: TaskDataSerializable, val onTimelineInfo: OnTimelineInfoSerializable?, val notifyChanged: Boolean): EditTaskEvent()
