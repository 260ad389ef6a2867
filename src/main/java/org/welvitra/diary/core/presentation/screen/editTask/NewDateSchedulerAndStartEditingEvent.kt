/*
 * An edit-task event pairing task data with a repeat value; kotlinx serialization can encode both
 * fields.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.RepeatSerializable
import serializable.TaskDataSerializable

@Serializable
data class NewDateSchedulerAndStartEditingEvent(
    val data: TaskDataSerializable,
    val repeat: RepeatSerializable
): EditTaskEvent()
