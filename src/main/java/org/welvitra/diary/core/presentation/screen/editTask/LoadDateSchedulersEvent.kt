/*
 * An edit-task event holding a task string and a focused month, both serializable.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable

@Serializable
data class LoadDateSchedulersEvent(val task: String, val focusedMonth: DateTimeMonthSerializable): EditTaskEvent()
