/*
 * Wraps a media resource in the matching sticker displaying variant and tags it with the given
 * source; the when covers every subclass of the sealed class.
 */
package entity.support

fun MediaResource.toStickerDisplayingResource(source: StickerSource): StickerDisplayingResource {
    return when(this) {
        is MediaResource.Asset -> StickerDisplayingResource.Asset(source, asset)
        is MediaResource.SVG -> StickerDisplayingResource.SVG(source, svg)
    }
}
