package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.data.NewItemInfo

/**
 * Inverse of toNewEntryInfo: photos become strings through asString and items through
 * toParcelable.
 */
fun NewItemInfo.toParcelable(): NewItemInfoParcelable = NewItemInfoParcelable(
        detailItems = detailItems.map {
            it.toParcelable()
        },
        photos = photos.map {
            it.asString()
        },
        text = text,
        title = title,
        startByTakingPhoto = startByTakingPhoto,
        dateCreated = dateCreated,
        mood = mood,
        feels = feels,
        template = template
)
