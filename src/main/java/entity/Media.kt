package entity

import entity.support.MediaResource

/**
 * A stored picture of the media generation (before JIFile): its file asset and thumbnail asset.
 */
interface Media : Entity, HasTitle {
    val asset: MediaResource.Asset
    val thumbnail: String?
}
