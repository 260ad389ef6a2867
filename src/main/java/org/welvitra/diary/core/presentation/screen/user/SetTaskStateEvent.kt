/*
 * A serializable user event that sets one task, referenced by a string, to a given stage.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TaskStageSerializable

@Serializable
data class SetTaskStateEvent(
    val task: String,
    val state: TaskStageSerializable,
) : UserEvent()
