/*
 * An edit-task event carrying only task data, serializable through kotlinx serialization.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.TaskDataSerializable

@Serializable
data class RefreshEditingUIEvent(val data: TaskDataSerializable): EditTaskEvent()
