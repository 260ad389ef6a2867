/*
 * Serializable user event naming a subtask node and the section it moves into.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class MoveSubtaskNodeToSectionEvent(
    val subtaskNode: String,
    val section: String
) : UserEvent()
