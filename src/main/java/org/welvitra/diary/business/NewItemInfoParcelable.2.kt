package org.welvitra.diary.business

import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.models.dataModel.toParcelable

/**
 * Photos are stored as their asString() form; detail items use their own toParcelable().
 */
fun NewItemInfo.toParcelable(): NewItemInfoParcelable {
    return NewItemInfoParcelable(
            detailItems.map { it.toParcelable() },
            photos.map { it.asString() },
            text,
            title, startByTakingPhoto,
            dateCreated,
            mood,
            feels,
            template
    )
}
