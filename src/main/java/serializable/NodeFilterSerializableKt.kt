/*
 * Converts a NodeFilter into NodeFilterSerializable and gives each filter kind its integer code.
 * Both directions use the same KClass intValue table, so a value written here reads back as the
 * same kind.
 */
package serializable

import kotlin.reflect.KClass
import ui.NodeFilter

fun NodeFilter.toSerializable(): NodeFilterSerializable {
    // Only DirectOfNode carries a node string; the other two kinds keep the default null.
    return when (this) {
        is NodeFilter.All -> NodeFilterSerializable(
            type = NodeFilter.All::class.intValue
        )
        is NodeFilter.DirectOfRoot -> NodeFilterSerializable(
            type = NodeFilter.DirectOfRoot::class.intValue
        )
        is NodeFilter.DirectOfNode -> NodeFilterSerializable(
            node = node,
            type = NodeFilter.DirectOfNode::class.intValue
        )
    }
}

/**
 * Looks up the code through the runtime class, so NodeFilter.DirectOfNode(x).intValue is 2.
 */
val NodeFilter.intValue: Int
    get() = this::class.intValue

// Stable numeric code stored for each filter kind
val <T : NodeFilter> KClass<T>.intValue: Int
    get() {
        // Any class not listed, such as a new filter kind, throws IllegalArgumentException.
        return when (this) {
            NodeFilter.All::class -> 0
            NodeFilter.DirectOfRoot::class -> 1
            NodeFilter.DirectOfNode::class -> 2
            else -> throw IllegalArgumentException()
        }
    }
