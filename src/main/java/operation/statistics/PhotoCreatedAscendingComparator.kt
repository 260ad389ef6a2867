/*
 * Orders JIFile elements by metaData.dateCreated, earliest first; a non-JIFile element causes a
 * ClassCastException.
 */
package operation.statistics

import entity.JIFile

class PhotoCreatedAscendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = o1 as JIFile
        val p2 = o2 as JIFile
        return compareValues(p1.metaData.dateCreated, p2.metaData.dateCreated)
    }
}
