/*
 * A marker's entry count is the sum of its places' entry counts, or zero when it has no places.
 */
package entity.support

val MapMarker.entriesCount: Int
    get() = places.sumBy {
        it.entriesCount
    }
