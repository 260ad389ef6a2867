/*
 * Resolves a stored sticker resource into its displayable form. Tenor and SVG pass their data
 * straight through, while Asset needs repository lookups and yields null when they fail.
 */
@file:JvmName("UIStickerDisplayingResourceKt")

package entity.ui

import entity.support.StickerDisplayingResource
import entity.support.ui.toUIAsset
import org.welvitra.diary.core.data.Repositories

suspend fun StickerDisplayingResource.toUIStickerDisplayingResource(repositories: Repositories): UIStickerDisplayingResource? {
    return when (this) {
        is StickerDisplayingResource.Tenor -> UIStickerDisplayingResource.Tenor(data)
        is StickerDisplayingResource.Asset -> {
            // If either lookup returns null, the whole result is null rather than an empty asset.
            val asset = repositories.assets.getItem(this.asset) ?: return null
            val uiAsset = asset.toUIAsset(repositories) ?: return null
            UIStickerDisplayingResource.Asset(uiAsset)
        }
        is StickerDisplayingResource.SVG -> UIStickerDisplayingResource.SVG(svg)
    }
}
