package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.models.dataModel.toParcelable

/**
 * Inverse of toNewEntryInfo: the medias (serialized file providers) are the photos, and the
 * organizers become items through toParcelable.
 */
fun NewItemInfo.toParcelable(): NewItemInfoParcelable = NewItemInfoParcelable(
        detailItems = organizers.map {
            it.toParcelable()
        },
        photos = medias,
        text = text,
        title = title,
        startByTakingPhoto = startByTakingPhoto,
        dateCreated = dateCreated?.unixMillisLong,
        mood = mood?.intValue,
        feels = feels,
        template = template
)
