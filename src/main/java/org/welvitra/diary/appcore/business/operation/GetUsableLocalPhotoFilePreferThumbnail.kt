/*
 * Turns a photo file into a usable local media file, trying its thumbnail asset before its
 * original asset, and tags the result with the kind found.
 */
package org.welvitra.diary.appcore.business.operation

import entity.JIFile
import entity.support.assetOrNull
import org.welvitra.diary.core.data.MediaFile
import org.welvitra.diary.core.data.MediaFileType
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.operation.Operation

class GetUsableLocalPhotoFilePreferThumbnail(
        val JIFile: JIFile,
        val fileStorage: FileStorage,
        val repositories: Repositories): Operation {
    suspend fun run(): MediaFile? {
        // falls back to the original asset when no local thumbnail is usable
        return getFromAsset(JIFile.thumbnail, Thumbnail) ?: getFromAsset(JIFile.data.assetOrNull, Original)
    }

    /**
     * Gets a title from the asset's local storing data, then a usable file under that title; a
     * missing record or file gives null, so run moves on.
     */
    private suspend fun getFromAsset(asset: String?, mediaFileType: MediaFileType): MediaFile? {
        val title = repositories.assets.getLocalStoringData(asset)?.title ?: return null
        return fileStorage.getUsableLocalFile(title)?.let { MediaFile(it, mediaFileType) }
    }
}
