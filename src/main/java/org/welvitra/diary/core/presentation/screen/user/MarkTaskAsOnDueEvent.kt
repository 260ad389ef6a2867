/*
 * Serializable user event holding a task string, a date, and a due date that may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class MarkTaskAsOnDueEvent(val task: String, val date: DateTimeDateSerializable, val dueDate: DateTimeDateSerializable?): UserEvent() {
}
