/*
 * Represents an asset not yet synced, either a sticker or a media file, exposing its main asset,
 * optional thumbnail and device origin through the base class.
 */
package entity.support.ui

import entity.JIFile
import entity.support.Item

sealed class NotYetSyncedAsset(
    open val mainAsset: UIAsset?,
    open val thumbnailAsset: UIAsset?,
    open val fromThisDevice: Boolean,
) {
    /**
     * A sticker never has a thumbnail: its one asset is passed up as the main asset, with null as
     * the thumbnail.
     */
    data class Sticker(
        val sticker: String,
        override val fromThisDevice: Boolean,
        val asset: UIAsset,
    ) : NotYetSyncedAsset(asset, null, fromThisDevice)

    /**
     * Unlike a sticker, both the main asset and the thumbnail may be null.
     */
    data class Media(
        val media: Item<JIFile>,
        override val mainAsset: UIAsset?,
        override val thumbnailAsset: UIAsset?,
        override val fromThisDevice: Boolean,
    ) : NotYetSyncedAsset(mainAsset, thumbnailAsset, fromThisDevice)
}
