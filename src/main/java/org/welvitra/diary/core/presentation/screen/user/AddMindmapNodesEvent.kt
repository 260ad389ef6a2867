/*
 * Serializable user event holding node titles to add to a mindmap element, under a nullable
 * parent, with a base order.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class AddMindmapNodesEvent(
    val mindmapElementId: String,
    val parentNode: String?,
    val titles: List<String>,
    val baseOrder: Double,
) : UserEvent()
