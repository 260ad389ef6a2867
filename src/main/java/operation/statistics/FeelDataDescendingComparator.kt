/*
 * Sorts Pair elements by their Int second value, largest first, by swapping the arguments to
 * compareValues.
 */
package operation.statistics

class FeelDataDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = o1 as Pair<*, Int>
        val p2 = o2 as Pair<*, Int>
        return compareValues(p2.second, p1.second)
    }
}
