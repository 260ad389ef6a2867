/*
 * Serializable user event, a UserEvent subclass, that carries an item's child entity id together
 * with a date and a task instance span.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ChildEntityIdSerializable
import serializable.DateTimeDateSerializable
import serializable.TaskInstanceSpanSerializable

@Serializable
internal data class UpdateScheduledDateItemScheduleEvent(val item: ChildEntityIdSerializable, val date: DateTimeDateSerializable, val span: TaskInstanceSpanSerializable): UserEvent()
