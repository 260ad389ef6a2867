/*
 * Serializable UserEvent carrying a scheduler string, a base instance start date and a span,
 * compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TaskInstanceSpanSerializable

@Serializable
data class RemoveTaskInfoFromBacklog(
    val scheduler: String,
    val baseInstanceStart: DateTimeDateSerializable,
    val span: TaskInstanceSpanSerializable
): UserEvent()
