/*
 * Stores a NodeFilter as an integer kind code plus an optional node string, and rebuilds the
 * filter by matching that code against each filter class's intValue.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.NodeFilter

@Serializable
data class NodeFilterSerializable(
    val type: Int,
    val node: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toNodeFilter(): NodeFilter {
        return when (type) {
            NodeFilter.All::class.intValue -> NodeFilter.All
            NodeFilter.DirectOfRoot::class.intValue -> NodeFilter.DirectOfRoot
            // DirectOfNode needs node to be non-null, or the !! throws here, and any code other
            // than 0, 1 or 2 throws IllegalArgumentException.
            NodeFilter.DirectOfNode::class.intValue -> NodeFilter.DirectOfNode(node!!)
            else -> throw IllegalArgumentException("NodeFilterSerializable toNodeFilter with type $type")
        }
    }
}
