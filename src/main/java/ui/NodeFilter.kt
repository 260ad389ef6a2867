/*
 * The three node selections, where DirectOfNode carries the node string to match.
 */
package ui

sealed class NodeFilter {
    data object All: NodeFilter()
    data object DirectOfRoot: NodeFilter()
    data class DirectOfNode(val node: String): NodeFilter()
}
