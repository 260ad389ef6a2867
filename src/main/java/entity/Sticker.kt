/*
 * Describes a sticker with a managed file resource and source.
 */
package entity

import entity.support.FileData
import entity.support.StickerSource

data class Sticker(
    override val id : String,
    override val metaData: EntityMetaData,
    override val title: String,
    override val description: String,
    val resource : FileData.Managed,
    val source: StickerSource,
) : HasDescription, HasTitle, HasAsset {
    /**
     * Yields one asset for a FileData.Managed.Asset resource, otherwise an empty list.
     */
    override val assets: List<String>
        get() = listOfNotNull((resource as? FileData.Managed.Asset)?.asset)
}
