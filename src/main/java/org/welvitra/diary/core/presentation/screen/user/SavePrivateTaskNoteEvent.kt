/*
 * Serializable user event carrying a task string, its note and a notify flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TaskNoteSerializable

@Serializable
data class SavePrivateTaskNoteEvent(
    val task: String, val note: TaskNoteSerializable, val notify: Boolean
): UserEvent()
