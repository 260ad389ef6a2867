package operation.media

import component.factory.update
import component.isConnectedOrUnknown
import java.io.IOException
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

/**
 * delete asset if connected or connectivity is unknown, otherwise mark asset onDeleting
 */
class DeleteAssetOrMarkAsOnDeleting(
    val asset: String,
    val repositories: Repositories
): Operation {
    suspend fun run() {
        // When no asset has this id, nothing is changed and only the log line below runs.
        repositories.assets.getItem(asset)?.let { assetEntity ->
            if (!DI.connectivityState.isConnectedOrUnknown()) {
                // Offline, the asset is only flagged onDeleting; its record and stored file stay
                // in place.
                assetEntity
                    .update(repositories) {
                        onDeleting = true
                    }.let {
                        repositories.assets.save(it)
                    }
            } else {

                //delete file
                // The file is deleted before the record; if the file deletion throws an
                // IOException, the record stays and is flagged onDeleting instead.
                try {
                    repositories.fileStorage.deleteFile(StoreDeleteSpec(assetEntity.title, assetEntity.remoteStorageId))
                    repositories.assets.delete(asset)
                } catch (e: IOException) {
                    //TODO better handle error
                    loge { "DeleteAssetOrMarkAsOnDeleting run: file deletion failed for: $asset" }
                    assetEntity
                        .update(repositories) {
                            onDeleting = true
                        }.let {
                            repositories.assets.save(it)
                        }
                }
            }

        }
        loge { "DeleteAssetOrMarkAsOnDeleting run: done for: $asset" }
    }
}
