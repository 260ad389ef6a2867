/*
 * Converts an Item into an ItemParcelable by copying its modelType and id.
 */
package org.welvitra.diary.models.dataModel

import org.welvitra.diary.appcore.entity.support.Item

fun Item<*>.toParcelable() = ItemParcelable(
        this.modelType, this.id
)
