/*
 * The same shape as the calendar session event, but it carries task data instead.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TaskDataSerializable

/**
 * For the generated serializer to compile, every property type, including the data class, needs a
 * serializer.
 */
@Serializable
data class SaveTaskEvent(
    val id: String,
    val data: TaskDataSerializable,
    val doneEditing: Boolean,
    val isNew: Boolean
): UserEvent()
