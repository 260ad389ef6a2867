/*
 * Presents a list of places as a read-only list of PlaceInfo by wrapping each place on access.
 * Lookups compare only the wrapped place. Iteration, sublists, lastIndexOf and containsAll throw
 * UnsupportedException, so callers must rely on size, isEmpty, contains, indexOf and indexed get.
 */
package org.welvitra.diary.feature.adapter.placeInfo

import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.UnsupportedException
import org.welvitra.diary.models.Place

/*
This class wrap a list of places to be a list of PlaceInfo
 */
class PlaceInfos(val places: List<Place>): List<PlaceInfo> {

    /**
     * The count is taken once at construction. If the backing list is mutable and changes later,
     * size no longer matches it.
     */
    private val count = places.count()

    override val size: Int
        get() = count

    override fun contains(element: PlaceInfo): Boolean {
        // Only the element's place is compared, so its managed flag and distance are ignored.
        return places.contains(element.place)
    }

    override fun indexOf(element: PlaceInfo): Int {
        return places.indexOf(element.place)
    }

    override fun lastIndexOf(element: PlaceInfo): Int {
        throw UnsupportedException("lastIndexOf on PlaceInfos")
    }

    override fun containsAll(elements: Collection<PlaceInfo>): Boolean {
        throw UnsupportedException("contrainsAll on PlaceInfos")
    }

    override fun get(index: Int): PlaceInfo {
        // Each call builds a new NearbyPlace with isManaged false and distance 0.0, whatever the
        // place.
        return PlaceInfo.NearbyPlace(places[index], isManaged = false, distance = 0.0)
    }

    override fun isEmpty(): Boolean {
        return places.isEmpty()
    }

    override fun iterator(): Iterator<PlaceInfo> {
        throw UnsupportedException("iterator on PlaceInfos")
    }

    override fun listIterator(): ListIterator<PlaceInfo> {
        throw UnsupportedException("listIterator on PlaceInfos")
    }

    override fun listIterator(index: Int): ListIterator<PlaceInfo> {
        throw UnsupportedException("listIterator on PlaceInfos")
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<PlaceInfo> {
        throw UnsupportedException("subList on PlaceInfos")
    }
}
