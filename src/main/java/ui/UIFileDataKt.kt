/*
 * Converts domain file data into UI file data, and pulls the asset back out of a managed-asset UI
 * value.
 */
@file:JvmName("UIFileDataKt")

package ui

import entity.support.FileData
import entity.support.ui.UIAsset
import entity.support.ui.toUIAsset

import org.welvitra.diary.core.data.Repositories

/**
 * Null for SVG and cloud data.
 */
val UIFileData.assetOrNull: UIAsset?
    get() = if (this is UIFileData.Managed.Asset) asset else null

suspend fun FileData.toUIFileData(
    repositories: Repositories
): UIFileData? {
    return when (this) {
        is FileData.Cloud -> {
            UIFileData.Cloud(url, fileLength)
        }
        is FileData.Managed.Asset -> {
            // The stored asset value serves as the lookup key into the assets repository.
            val asset = repositories.assets.getItem(this.asset)
            // A missing asset or a null conversion makes the whole function return null, so
            // callers must handle null.
            val ui = asset?.toUIAsset(repositories) ?: return null
            UIFileData.Managed.Asset(ui)
        }
        is FileData.Managed.SVG -> {
            UIFileData.Managed.SVG(svg)
        }
    }
}
