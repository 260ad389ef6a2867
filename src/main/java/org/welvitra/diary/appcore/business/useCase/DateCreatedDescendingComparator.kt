package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UIAsset

/**
 * Every compared element must be a UIAsset; anything else throws ClassCastException.
 */
class DateCreatedDescendingComparator<T>: Comparator<Any> {

    // Newest assets first: the second argument is compared against the first.
    override fun compare(first: Any?, second: Any?): Int {
        val data1 = (second as UIAsset).entity.metaData.dateCreated
        val data2 = (first as UIAsset).entity.metaData.dateCreated

        return compareValues(data1, data2)
    }

}
