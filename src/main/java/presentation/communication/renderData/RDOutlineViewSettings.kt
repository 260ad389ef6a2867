/*
 * Serializable outline view state: the focused path for each node, per-node fade flags, and the
 * expanded node ids.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDOutlineViewSettings(
    val focusedPaths: Map<RDUIOutlineNodeId.Node, RDUIOutlineNodeId>,
    val fadedNodes: Map<RDUIOutlineNodeId, Boolean>,
    val expandedNodes: List<RDUIOutlineNodeId>,
)
