/*
 * Video plus its loaded main asset and thumbnail; the ratio comes from the asset, or null without
 * one.
 */
package entity.support.ui

import entity.Video

data class UIVideo(
    override val entity: Video,
    override val asset: UIAsset?,
    override val thumbnail: UIAsset?,
    override val order: Double
): UIMedia<Video>(entity, asset?.ratio, asset, thumbnail, order)
