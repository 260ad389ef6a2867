/*
 * Serializable user event naming a task by string, with TaskDataSerializable data that may be
 * null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TaskDataSerializable

@Serializable
data class ViewDateSchedulerForTaskEvent(val task: String, val alsoSaveDataBeforeCreatingNewDateScheduler: TaskDataSerializable?): UserEvent()
