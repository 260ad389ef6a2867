/*
 * Serializable user event pairing a task string with the stage to assign it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TaskStageSerializable

@Serializable
data class SetTaskStageEvent(val task: String, val stage: TaskStageSerializable): UserEvent() {
}
