/*
 * Holds a HabitSnapshotCollectionItemRef in storable form as three strings, and turns it back into
 * the domain type.
 */
package data.storingProperty

import entity.support.snapshot.HabitSnapshotCollectionItemRef
import kotlinx.serialization.Serializable

@Serializable
data class HabitSnapshotCollectionItemRefStoringDataSerializable(
    val collection: String,
    val item: String,
    val title: String
) {
    /**
     * Copies collection, item and title directly, with no conversion.
     */
    fun toHabitSnapshotCollectionItemRef() = HabitSnapshotCollectionItemRef(
        collection = collection,
        item = item,
        title = title
    )
}
