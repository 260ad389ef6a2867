/*
 * Converts a QuerySpec into its Parcelable form so it can be sent through a Parcel.
 */
package org.welvitra.diary.data

import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.models.dataModel.ItemParcelable

/**
 * The item is reduced to its modelType and id, and a null itemsOf stays null. The filter
 * collections are passed on as the same references.
 */
fun QuerySpec.toParcelable(): QuerySpecParcelable {
    return QuerySpecParcelable(
            itemsOf = itemsOf?.let { ItemParcelable(it.modelType, it.id) },
            equals = equals,
            notEquals = notEquals,
            greaterThan = greaterThan,
            lessThan = lessThan,
            contain = contain,
            isNull = isNull,
            isNotNull = isNotNull,
            sort = sort.toParcelable(),
            byIds = byIds,
            offset = offset,
            limit = limit
    )
}
