package org.welvitra.diary.core.presentation.communication.renderData

import value.OutlineViewSettings
import value.UIOutlineNodeId

@Keep
data class RDOutlineViewSettings (
        @JvmField
        val focusedPath: Map<RDUIOutlineNodeId.Node, RDUIOutlineNodeId>,
        @JvmField
        val fadedNodes: Map<RDUIOutlineNodeId, Boolean>,
        @JvmField
        val expandedNodes: List<RDUIOutlineNodeId>
) {
        companion object
}

/**
 * A converted focusedPaths key must be an RDUIOutlineNodeId.Node, or the cast throws
 * ClassCastException. If several keys convert to equal ids, mapKeys keeps only the last.
 */
fun OutlineViewSettings.toRD() = RDOutlineViewSettings(
        focusedPath = focusedPaths.mapKeys { (key, _) -> key.toRD() as RDUIOutlineNodeId.Node }.mapValues { (_, value) -> value.toRD() },
        fadedNodes = fadedNodes.mapKeys { (key, _) -> key.toRD() },
        expandedNodes = expandedNodes.map { it.toRD() }
)
