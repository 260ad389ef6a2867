/*
 * Flattens a ChoiceValue for serialization; an absent intensity is written as null, not the -1
 * marker.
 */
package serializable

import entity.support.tracker.ChoiceValue

fun ChoiceValue.toSerializable(): ChoiceValueSerializable {
    return ChoiceValueSerializable(
            id = id,
            intensity = intensity?.value
    )
}
