/*
 * Serializable event for the task editor, carrying the task stage to set.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.TaskStageSerializable

@Serializable
data class SetStageEvent(val stage: TaskStageSerializable) : EditTaskEvent()
