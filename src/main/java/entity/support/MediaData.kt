/*
 * Editable fields of a media entity: an asset resource and an optional thumbnail string.
 */
package entity.support

import entity.Media

interface MediaData<out T: Media>: EntityData<T>, OrderableEntityData<T> {
    var asset: MediaResource.Asset
    var thumbnail: String?
}
