/*
 * Render data for an outline's focused, faded and expanded nodes, converted from the value type by
 * running every node id through toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import androidx.annotation.Keep
import value.OutlineViewSettings
import value.UIOutlineNodeId

@Keep
data class RDOutlineViewSettings(
    @JvmField
    val focusedPaths: Map<RDUIOutlineNodeId.Node, RDUIOutlineNodeId>,
    @JvmField
    val fadedNodes: Map<RDUIOutlineNodeId, Boolean>,
    @JvmField
    val expandedNodes: List<RDUIOutlineNodeId>
) {
        companion object
}

fun OutlineViewSettings.toRD() = RDOutlineViewSettings(
        focusedPaths = focusedPaths.mapKeys { (key, _) -> key.toRD() as RDUIOutlineNodeId.Node }.mapValues { (_, value) -> value.toRD() },
        fadedNodes = fadedNodes.mapKeys { (key, _) -> key.toRD() },
        expandedNodes = expandedNodes.map { it.toRD() }
)
