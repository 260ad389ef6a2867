/*
 * Turns managed file data into a display resource, looking assets up by reference and passing SVG
 * text through unchanged.
 */
package entity.ui

import entity.support.FileData
import entity.support.ui.toUIAsset
import org.welvitra.diary.core.data.Repositories

suspend fun FileData.Managed.toUIStickerResource(repositories: Repositories): UIStickerResource? {
    return when(this) {
        is FileData.Managed.Asset -> {
            // Gives null when the asset item is missing or its UI conversion returns null.
            repositories.assets.getItem(asset)?.toUIAsset(repositories)?.let {
                UIStickerResource.Asset(it)
            }
        }
        is FileData.Managed.SVG -> UIStickerResource.SVG(svg)
    }
}
