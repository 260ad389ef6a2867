/*
 * Base for UI views of media, whose title comes from the entity.
 */
package entity.support.ui

import entity.Media

abstract class UIMedia<T: Media> constructor(
        entity: T,
        open val ratio: Float?,
        open val asset: UIAsset?,
        open val thumbnail: UIAsset?,
        open val order: Double
): UIEntity<Media>(entity, entity.title)
