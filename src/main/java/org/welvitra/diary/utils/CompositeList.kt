/*
 * A read-only List that presents a list of inner lists as one sequence laid end to end, keeping a
 * reference to them rather than copying them. The size, contains, indexOf and get methods walk the
 * inner lists in order on every call, so changes to the inner lists show through. Iteration,
 * sublists and lastIndexOf are not provided and throw UnsupportedException, so callers must use
 * indexed access only.
 */
package org.welvitra.diary.utils

import org.welvitra.diary.appcore.component.UnsupportedException

class CompositeList<R> : List<R> {
    /**
     * Recomputed on every read by summing the inner list sizes; get calls it once per lookup.
     */
    override val size: Int
    get() {
        var size = 0
        lists.forEach { list ->
            size += list.size
        }
        return size
    }

    constructor(lists: List<List<R>>) {
        this.lists = lists
    }

    private val lists: List<List<R>>

    override fun contains(element: R): Boolean {
        // A null element is reported as absent, even when an inner list holds null.
        if (element == null) return false
        lists.forEach { list ->
            if (list.contains(element)) return true
        }
        return false
    }

    override fun containsAll(elements: Collection<R>): Boolean {
        throw UnsupportedException("CompositeList containsAll")
    }

    override fun get(index: Int): R {
        if (index >= size) throw IndexOutOfBoundsException("CompositeList get")

        var countedIndex = 0
        var listIndex = 0

        // skip whole lists until the one holding the requested index
        while ((countedIndex + lists[listIndex].size) < index + 1) {
            countedIndex += lists[listIndex].size
            listIndex++
        }
        // Example with inner sizes 3 and 2 and index 4: 0+3 < 5, so counted becomes 3 and
        // listIndex 1; 3+2 < 5 is false, so this returns lists[1][1].
        return lists[listIndex][index - countedIndex]
    }

    override fun indexOf(element: R): Int {
        if (element == null) return -1
        // This check means the loop below always stops on an inner list that holds the element
        // before it runs past the last list.
        if (!contains(element)) return -1
        var size = 0
        var listIndex = 0
        while (!lists[listIndex].contains(element)) {
            size += lists[listIndex].size
            listIndex++
        }
        // The result is the sizes of all earlier lists plus the position inside the first list
        // that holds the element, so this finds the first occurrence.
        size += lists[listIndex].indexOf(element)
        return size
    }

    override fun isEmpty(): Boolean {
        lists.forEach {
            if (!it.isEmpty()) return false
        }
        return true
    }

    override fun iterator(): Iterator<R> {
        throw UnsupportedException("CompositeList iterator")

    }

    override fun lastIndexOf(element: R): Int {
        if (element == null) return -1
        throw UnsupportedException("CompositeList iterator")

    }

    override fun listIterator(): ListIterator<R> {
        throw UnsupportedException("CompositeList iterator")

    }

    override fun listIterator(index: Int): ListIterator<R> {
        throw UnsupportedException("CompositeList iterator")
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<R> {
        throw UnsupportedException("CompositeList iterator")

    }

}
