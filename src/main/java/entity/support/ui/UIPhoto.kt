/*
 * Photo plus its loaded main asset and thumbnail; the UIMedia ratio comes from the asset, or null
 * without one.
 */
package entity.support.ui

import entity.Photo

data class UIPhoto(
        override val entity: Photo,
        override val asset: UIAsset?,
        override val thumbnail: UIAsset?,
        override val order: Double
): UIMedia<Photo>(entity, asset?.ratio, asset, thumbnail, order)
