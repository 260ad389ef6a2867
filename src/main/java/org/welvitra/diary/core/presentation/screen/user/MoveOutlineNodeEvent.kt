/*
 * Serializable user event naming a node, a nullable target parent and a Double order.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class MoveOutlineNodeEvent(
    val node: String,
    val toParentNode: String?,
    val order: Double
): UserEvent()
