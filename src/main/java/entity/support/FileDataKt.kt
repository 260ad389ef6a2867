/*
 * Reads the asset string out of FileData, and maps managed content to the matching sticker
 * resource tagged with the given source.
 */
package entity.support

/**
 * Null for SVG and Cloud data.
 */
val FileData.assetOrNull: String?
    get() = when(this) {
        is FileData.Managed.Asset -> this.asset
        else -> null
    }

fun FileData.Managed.toStickerDisplayingResource(source: StickerSource): StickerDisplayingResource {
    return when(this) {
        is FileData.Managed.Asset -> StickerDisplayingResource.Asset(source, this.asset)
        is FileData.Managed.SVG -> StickerDisplayingResource.SVG(source, this.svg)
    }
}
