// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet: what changed in a collection
// between two commits. Deletion indices refer to the collection before the change, insertion
// and change indices to the collection after it; an object that moved counts as deleted at its
// old place and inserted at its new one.
package io.realm

class OrderedCollectionChangeSet internal constructor(
    deletions: List<Int>,
    insertions: List<Int>,
    changes: List<Int>
) {
    class Range(@JvmField val startIndex: Int, @JvmField val length: Int)

    val deletionRanges: Array<Range> = ranges(deletions)
    val insertionRanges: Array<Range> = ranges(insertions)
    val changeRanges: Array<Range> = ranges(changes)

    internal val isEmpty: Boolean
        get() = deletionRanges.isEmpty() && insertionRanges.isEmpty() && changeRanges.isEmpty()

    private companion object {
        /** Joins sorted indices into runs of consecutive indices. */
        fun ranges(indices: List<Int>): Array<Range> {
            val out = ArrayList<Range>()
            var i = 0
            while (i < indices.size) {
                var j = i
                while (j + 1 < indices.size && indices[j + 1] == indices[j] + 1) j++
                out.add(Range(indices[i], j - i + 1))
                i = j + 1
            }
            return out.toTypedArray()
        }
    }
}
