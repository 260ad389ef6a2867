/*
 * Stores a sticker as plain fields plus strings holding its serialized resource and source, and
 * implements EntityStoringData for Sticker so generic storage code can replace its metadata and
 * look up its model.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Sticker
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.StickerModel

/**
 * Resource and source default to null, but converting back to a Sticker requires both.
 */
data class StickerStoringData (override val id: String,
                               override val metaData: StoringEntityMetaData,
                               override val title: String,
                               val description: String,
                               val resource: String? = null,
                               val source: String? = null
) : EntityStoringData<Sticker> {
    /**
     * Returns a copy with only metaData replaced, leaving this instance unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): StickerStoringData {
        return copy(metaData = metaData)
    }

    /**
     * This is StickerModel, the same model toStoringData uses when building metadata.
     */
    override val model: EntityModel<Sticker>
        get() = StickerModel
}
