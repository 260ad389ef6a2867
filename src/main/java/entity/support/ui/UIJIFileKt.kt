/*
 * Derives display details from a UIJIFile and builds a UIJIFile from a JIFile. The builder
 * suspends while it resolves file data, the thumbnail asset and organizers through Repositories,
 * then copies the remaining fields straight from the entity.
 */
package entity.support.ui

import entity.JIFile
import entity.fileType
import entity.support.asset.AssetMetadata
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

import ui.UIFileData
import ui.assetOrNull
import ui.toUIFileData

/**
 * Null when there is no file data or when assetOrNull finds no asset in it.
 */
val UIJIFile.assetMetadata: AssetMetadata? get() = data?.assetOrNull?.metadata
val UIJIFile.fileType get() = entity.fileType
/**
 * Cloud data carries its own length, a managed asset uses its metadata size, and SVG data gives
 * null, as does missing data.
 */
val UIJIFile.fileLength: Long? get() =  data?.let {
    when (it) {
        is UIFileData.Cloud -> it.fileLength
        is UIFileData.Managed.Asset -> assetMetadata?.size
        is UIFileData.Managed.SVG -> null
    }
}

suspend fun JIFile.toUIJIFile(repositories: Repositories, detailed: Boolean = true): UIJIFile {
    val uiFileData = this.data.toUIFileData(repositories)
    // The thumbnail is null when the entity has none or when getItem returns null.
    val thumbnail = repositories.getItem(thumbnail?.toItem(AssetModel))?.toUIAsset(repositories)
    val organizers = this.organizers.toUIItems(repositories)

    return UIJIFile(this, uiFileData, thumbnail, order, organizers, archived, swatch, metaData.dateCreated, fileManagerInfo)
}
