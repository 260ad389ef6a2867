/*
 * Wraps a NodeWeight's integer weight so it can be written as JSON and turned back into a
 * NodeWeight.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.NodeWeight

@Serializable
data class NodeWeightSerializable(
    val weight: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toNodeWeight(): NodeWeight {
        return NodeWeight(weight)
    }
}
