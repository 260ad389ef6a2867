/*
 * Serializable user event holding a subtask node and the node it moves beside.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class MoveSubtaskNodeNextToAnotherNodeEvent(
    val node: String,
    val nextTo: String
) : UserEvent()
