package org.welvitra.diary.core.presentation.communication.renderData

/**
 * focusedPaths keys are only Node ids; values may be any RDUIOutlineNodeId.
 */
data class RDOutlineViewSettings(
    val focusedPaths: Map<RDUIOutlineNodeId.Node, RDUIOutlineNodeId>,
    val fadedNodes: Map<RDUIOutlineNodeId, Boolean>,
    val expandedNodes: List<RDUIOutlineNodeId>
)
