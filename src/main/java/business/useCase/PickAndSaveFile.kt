/*
 * Loads a file picked from the device, checks that it is a PNG or GIF within the size limit, then
 * stores it locally and saves an asset and a sticker before returning the UI sticker. Every result
 * produced inside the run block, success or rejection, is followed by cleanup of the working
 * resource for the file provider. AssetsCreated fires only on success.
 */
package business.useCase

import common.path_
import component.architecture.UseCaseResult
import entity.support.FileType
import entity.support.type
import entity.support.ui.toUISticker
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.extensionFunction.loge

suspend fun StickerUseCase.PickAndSaveCustomSticker.pickAndSaveFile(
    deviceMedia: DeviceFileInfo
): UseCaseResult {
    // A null load result returns InvalidFile at once, before the cleanup step below is reached.
    val loadFileResult = os.loadFile(deviceMedia.fileProvider) ?: return StickerUseCase.PickAndSaveCustomSticker.InvalidFile("Error loading file")
    // Labeled returns exit only this block, so each rejection still reaches the shared cleanup.
    val result: UseCaseResult = run {
        val fileType = loadFileResult.file.type
        if (fileType != FileType.Media.PNG && fileType != FileType.Media.GIF) return@run StickerUseCase.PickAndSaveCustomSticker.InvalidFile("Must be a PNG or GIF file.")
        // An unknown length becomes 0, which always passes the size check.
        val fileSize = getFileHelper(repositories).length(loadFileResult.file) ?: 0L
        loge { "PickAndSaveCustomSticker execute: got file: ${loadFileResult.file.path_}, $fileSize" }
        // The limit is 2_000 * 1024 = 2,048,000 bytes, a little under 2 MiB (2,097,152), so a
        // 2,050,000-byte file is rejected.
        if (fileSize > 2_000 * 1024) return@run StickerUseCase.PickAndSaveCustomSticker.InvalidFile("File size must be less than 2MB")
        val (sticker, asset) = createAssetAndStickerToSave(loadFileResult, deviceMedia, fileSize)
        repositories.fileStorage.storeFileLocally(loadFileResult.file, asset.title)
        repositories.assets.save(asset)
        repositories.stickers.save(sticker)
        // A throw here leaves the function without cleanup or the AssetsCreated event.
        val uiSticker = sticker.toUISticker(repositories) ?: throw IllegalStateException(
            "toUISticker returned empty for sticker ${sticker.id}"
        )
        StickerUseCase.PickAndSaveCustomSticker.Success(uiSticker)
    }
    repositories.cleanUpWorkingResourceForFile(deviceMedia.fileProvider)
    if (result is StickerUseCase.PickAndSaveCustomSticker.Success) {
        EventBus.fire(AssetsCreated(result.sticker.entity.assets))
    }
    return result
}
