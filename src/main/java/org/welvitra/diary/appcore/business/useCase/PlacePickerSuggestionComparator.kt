/*
 * Compares elements, each cast to UIPlaceInfo, by isManaged, so unmanaged entries sort before
 * managed ones.
 */
package org.welvitra.diary.appcore.business.useCase

import component.UIPlaceInfo

class PlacePickerSuggestionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as UIPlaceInfo).isManaged.compareTo((o2 as UIPlaceInfo).isManaged)
    }
}
