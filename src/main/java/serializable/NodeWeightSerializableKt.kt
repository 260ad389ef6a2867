/*
 * Copies a NodeWeight's weight into a NodeWeightSerializable for storage.
 */
package serializable

import value.NodeWeight

fun NodeWeight.toSerializable() : NodeWeightSerializable {
    return NodeWeightSerializable(
        weight = weight
    )
}
