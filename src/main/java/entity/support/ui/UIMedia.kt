package entity.support.ui

import entity.Media

/**
 * The base is typed to Media, not T, and uses the entity's title.
 */
abstract class UIMedia<T: Media> constructor(
        entity: T,
        val ratio: Float?,
        val asset: UIAsset?,
        val thumbnail: UIAsset?,
        val order: Double
): UIEntity<Media>(entity, entity.title)
