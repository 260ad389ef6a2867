/*
 * Serializable user event carrying a normal note and a task as strings, plus a Double order.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class AddNormalNoteToTaskEvent(
    val normalNote: String,
    val task: String,
    val order: Double
) : UserEvent()
