package org.welvitra.diary.appcore.business.operation

import entity.JIFile
import entity.support.assetOrNull

import org.welvitra.diary.core.data.MediaFile
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.operation.Operation

/**
 * file that can be download or using directly
 * return null if not available (only link is remote link),
 */
class GetStaticDisplayableMediaFile(val media: JIFile, val repositories: Repositories): Operation {

    /**
     * return a file can be show and a state of the file (thumbnail or original)
     */
    suspend fun run(): MediaFile? {
        val thumbnailAsset = repositories.assets.getItem(media.thumbnail)
        val assetAsset = repositories.assets.getItem(media.data.assetOrNull)
        // Both asset records must exist. Otherwise the result is null even if one file is already
        // local.
        assetAsset ?: return null
        thumbnailAsset ?: return null

        // check thumbnail
        repositories.fileStorage.getUsableLocalFile(thumbnailAsset.title)?.let {
            return MediaFile(it, Thumbnail)
        }

        //check asset
        repositories.fileStorage.getUsableLocalFile(assetAsset.title)?.let {
            return MediaFile(it, Original)
        }

        // get thumbnail if there is one&& can be download
        thumbnailAsset.remoteStorageId?.let {
            // A failed thumbnail download falls through to trying the original.
            DownloadFileOperation(thumbnailAsset.title, it, repositories).runIgnoreError()?.let { file ->
                return MediaFile(file, Thumbnail)
            }
        }


        // return asset, no matter thumbnail available or not
        assetAsset.remoteStorageId?.let {
            DownloadFileOperation(assetAsset.title, it, repositories).runIgnoreError()?.let { file ->
                return MediaFile(file, Original)
            }
        }

        // Reached when neither file is local and neither download gave a file.
        return null
    }
}
