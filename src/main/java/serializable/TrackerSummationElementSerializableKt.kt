/*
 * Builds the serializable twin of a summation element, copying its field and factor unchanged.
 */
package serializable

import entity.support.tracker.TrackerSummationElement

fun TrackerSummationElement.toSerializable(): TrackerSummationElementSerializable {
    return TrackerSummationElementSerializable(
            field,
            factor
    )
}
