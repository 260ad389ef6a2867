package value

/**
 * fadedNodes defaults to empty, so callers supply only focus and expansion.
 */
data class OutlineViewSettings(
        val focusedPaths: Map<UIOutlineNodeId.Node, UIOutlineNodeId>,   // List of focused nodes <parent, child> for every Collapsable Nodes
        val fadedNodes: Map<UIOutlineNodeId, Boolean> = mutableMapOf(),
        val expandedNodes: List<UIOutlineNodeId>    // all expanded nodes
)
