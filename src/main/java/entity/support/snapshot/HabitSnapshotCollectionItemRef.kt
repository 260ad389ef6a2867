/*
 * Immutable data record of three strings (collection, item and title), compared by value.
 */
package entity.support.snapshot

data class HabitSnapshotCollectionItemRef(val collection: String, val item: String, val title: String)
