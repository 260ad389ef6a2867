/*
 * Builds a StickerOB from StickerStoringData for storage in ObjectBox.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.StickerStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * needCheckSync comes from the caller and the long id from boxStore.findLongId. Description is
 * passed as is, so a sticker read with a null description and then written back keeps an empty
 * string.
 */
fun StickerStoringData.toStickerOB(boxStore: BoxStore, needCheckSync: Boolean): StickerOB {
    return StickerOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
        title=this.title,
        description=this.description,
        resource=this.resource,
        source=this.source
    )
}
