/*
 * A serializable EditTaskEvent whose only payload is a TaskDataSerializable, so
 * kotlinx.serialization can encode and decode the whole event.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.TaskDataSerializable

@Serializable
data class PrepareDateSchedulerAndStartEditingEvent(val editingData: TaskDataSerializable) : EditTaskEvent()
