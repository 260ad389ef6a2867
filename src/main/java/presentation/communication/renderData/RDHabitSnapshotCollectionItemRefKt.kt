/*
 * Copies the reference's collection, item and title, in order, into render data.
 */
package presentation.communication.renderData

import entity.support.snapshot.HabitSnapshotCollectionItemRef

fun HabitSnapshotCollectionItemRef.toRD(): RDHabitSnapshotCollectionItemRef =
    RDHabitSnapshotCollectionItemRef(collection, item, title)
