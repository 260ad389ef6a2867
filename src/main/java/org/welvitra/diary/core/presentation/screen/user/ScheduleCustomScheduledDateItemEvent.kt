/*
 * Serializable UserEvent carrying a scheduler string, a date and a span, shaped like
 * RemoveTaskInfoFromBacklog but with a plain date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TaskInstanceSpanSerializable

@Serializable
data class ScheduleCustomScheduledDateItemEvent(
    val scheduler: String,
    val date: DateTimeDateSerializable,
    val span: TaskInstanceSpanSerializable
) : UserEvent()
