package entity.support.ui

import entity.Asset
import entity.HasAsset
import entity.support.UIItem
import entity.support.asset.AssetMetadata
import entity.support.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.data.fileHelper
import java.io.File

/**
 * An asset as shown: where its file is (or would be) on this device, its container, and whether
 * it was made here, is a thumbnail, and can be downloaded.
 */
data class UIAsset(
    override val entity: Asset,
    val localFile: File,
    val container: UIItem<HasAsset>,
    val fromThisDevice: Boolean,
    val isThumbnail: Boolean,
    val metadata: AssetMetadata,
    val isDownloadable: Boolean
) : UIEntity<Asset>(entity, entity.title) {
    val ratio: Float? get() = metadata.ratio
}

suspend fun Asset.toUIAsset(repositories: Repositories, detailed: Boolean = false): UIAsset = UIAsset(
    entity = this,
    localFile = repositories.fileHelper.getAssetFileUnchecked(title),
    container = container.toUI(repositories),
    fromThisDevice = assetMetadata.originalDevice == repositories.deviceIdNN,
    isThumbnail = isThumbnail(),
    metadata = assetMetadata,
    isDownloadable = isDownloadable()
)
