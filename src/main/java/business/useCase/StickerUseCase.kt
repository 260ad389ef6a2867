/*
 * Provides the sticker actions for the diary app, each as a use case whose executeAsFlow returns a
 * Flow of UseCaseResult values. Two cases read data: one lists stored stickers from the most
 * recently changed, and one pages through Tenor featured stickers via a StickerStore. Two cases
 * write data: each builds a Sticker and an Asset through the factories, saves the asset before the
 * sticker, and fires AssetsCreated on the EventBus. SearchTenor and SaveFromTenor emit Started
 * before any work, and every case turns a thrown error into its own nested Error result.
 */
package business.useCase

import common.name_

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.factory.AssetFactory
import component.factory.StickerFactory
import component.platform.LoadFileResult
import component.platform.OS
import component.sticker.StickerOption
import component.sticker.StickerStore
import component.sticker.TenorStickerData

import entity.Asset
import entity.Sticker
import entity.toItem
import entity.entityData.AssetData
import entity.entityData.StickerData
import entity.support.FileData
import entity.support.Item
import entity.support.MediaType
import entity.support.StickerSource
import entity.support.ui.UISticker
import entity.support.ui.toUISticker
import entity.ui.UIStickerOption
import entity.ui.toUIStickerOptionDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import operation.sticker.DownloadTenorSticker

import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SimpleExifInfo
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan

class StickerUseCase {
    /**
     * Lists every stored sticker, with the most recently changed first.
     */
    class GetLastUsed(val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val all = repositories.stickers.queryDeprecated(OldQuerySpec.allItems())
            // Pairs each sticker with its dateLastChanged so the sort below reads a fixed key.
            val withTime = coroutineScope {
                all.map { sticker ->
                    async { sticker to sticker.metaData.dateLastChanged }
                }.awaitAll()
            }
            // Sorting descending puts the latest change first; for example, stickers changed at
            // 10:00 and 12:00 come out as 12:00, then 10:00.
            val sorted = withTime.sortedByDescending { it.second }.map { it.first }
            val withUI = coroutineScope {
                sorted.map { sticker ->
                    async { StickerOption.Database(sticker).toUIStickerOptionDatabase(repositories) }
                }.awaitAll()
            }

            // Stickers whose UI conversion returns null are left out, so the list can be shorter
            // than the stored set.
            Success(withUI.filterNotNull())
        }

        class Success(val stickers: List<UIStickerOption.Database>): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads one page of Tenor featured stickers; a null nextToken asks for the first page.
     */
    class GetTenorFeaturedStickers(val nextToken: String? = null, val store: StickerStore): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val tenorGetStickersResult= store.getTenorFeatured(nextToken)
            val stickers = coroutineScope {
                tenorGetStickersResult.stickers.map {
                    async { UIStickerOption.Tenor(it) }
                }.awaitAll()
            }
            // The store's next token is passed on so the caller can request the following page.
            Success(stickers.filterNotNull(), tenorGetStickersResult.next)
        }

        class Success(val stickers: List<UIStickerOption.Tenor>, val nextToken: String?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Lets the user pick a photo on the device and stores it as a custom sticker with its own
     * asset.
     */
    class PickAndSaveCustomSticker(val os: OS, val repositories: Repositories): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Only the first picked entry is used; a failed or empty pick yields null and ends in
            // InvalidFile.
            val deviceFileInfo = os.pickPhoto(true).firstOrNull()?.getOrNull()
            if (deviceFileInfo != null) {
                withContext(Dispatchers.Default) {
                    // The file is loaded off the main dispatcher, and a file that can't be loaded
                    // returns InvalidFile from the withContext block without saving anything.
                    val loadFileResult = repositories.loadFile(deviceFileInfo.fileProvider) ?: return@withContext InvalidFile("Error loading file")
                    // An unknown file length is recorded as 0.
                    val fileLength = getFileHelper(repositories).length(loadFileResult.file) ?: 0L
                    val (sticker, asset) = createAssetAndStickerToSave(loadFileResult, deviceFileInfo, fileLength)
                    // The asset is saved before the sticker that refers to it, and AssetsCreated
                    // fires only after both saves.
                    repositories.assets.save(asset)
                    repositories.stickers.save(sticker)
                    EventBus.fire(AssetsCreated(sticker.assets))
                    // A sticker that can't be turned into a UISticker throws here, after both
                    // saves have already happened.
                    Success(sticker.toUISticker(repositories) ?: error("toUISticker returned empty for sticker ${sticker.id}"))
                }
            } else {
                // InvalidFile is a SuccessResult, so collectors see it on the success path, not as
                // an Error.
                InvalidFile("No file selected")
            }

        }

        // The sticker and its asset share the same generated id
        internal fun createAssetAndStickerToSave(
            loadFileResult: LoadFileResult,
            deviceFileInfo: DeviceFileInfo,
            fileLength: Long
        ): Pair<Sticker, Asset> {
            // The new id is used both as the asset's id and as the sticker's resource reference,
            // which ties the file to the sticker.
            val id = IdGenerator.newId()
            val sticker = StickerFactory.fromData(StickerData(title = loadFileResult.file.name_, resource = FileData.Managed.Asset(id), source = StickerSource.Custom), null, repositories.shouldEncrypt)
            // The asset title is the id, a dash, then the file name; for id abc and cat.png it
            // becomes abc-cat.png.
            val asset = AssetFactory.fromData(AssetData.new_(
                title = id + "-" +loadFileResult.file.name_,
                originalFileName = loadFileResult.file.name_,
                ratio = deviceFileInfo.ratio ?: if (deviceFileInfo.mediaType == MediaType.Photo) repositories.photoFileHelper.getRatio(loadFileResult.file, loadFileResult.exif) else null,
                fileLength = fileLength,
                container = Item(StickerModel, sticker.id),
                exifInfo = loadFileResult.exif,
                duration = null,
                originalDevice = getDeviceIdNN(repositories)
            ), id, repositories.shouldEncrypt)
            return Pair(sticker, asset)
        }


        class Success(val sticker: UISticker): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        class InvalidFile(val message: String): SuccessResult
    }

    /**
     * Saves a Tenor sticker locally, downloading its file only when no stored sticker has the same
     * Tenor id.
     */
    class SaveFromTenor(val data: TenorStickerData, val networking: Networking, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                emit(Started)
                // If a stored sticker is found, the whole download and save block is skipped and
                // that sticker is returned.
                var sticker = repositories.stickers.firstDeprecated(QueryBuilder.tenorSticker(data.id))
                if (sticker == null) {
                    val stickerId = IdGenerator.newId()
                    sticker = StickerFactory.fromData(StickerData.newForTenor(data, stickerId), null, repositories.shouldEncrypt)
                    // The file name uses a fresh id that is separate from stickerId, then a dash
                    // and Tenor's file name.
                    val downloadedFilePath = getFileHelper(repositories).getAssetFileUnchecked(IdGenerator.newId() + "-" + data.file.fileName)
                    DownloadTenorSticker(url = data.file.url, toFile = downloadedFilePath, networking = networking).run()
                    // A size that can't be read is stored as 0.
                    val savedFileSize = getFileHelper(repositories).length(downloadedFilePath) ?: 0L
                    // The asset gets stickerId as its id, and its EXIF width and height come from
                    // Tenor's reported dimensions.
                    val asset = AssetFactory.fromData(AssetData.new_(
                        title = downloadedFilePath.name_,
                        originalFileName = data.file.fileName,
                        ratio = data.file.size.ratio,
                        fileLength = savedFileSize,
                        container = sticker.toItem(),
                        exifInfo = SimpleExifInfo(width = data.file.size.width, height = data.file.size.height),
                        duration = data.file.duration.toDateTimeSpan(),
                        originalDevice = getDeviceIdNN(repositories)
                    ), stickerId, repositories.shouldEncrypt)
                    repositories.assets.save(asset)
                    repositories.stickers.save(sticker)
                    EventBus.fire(AssetsCreated(sticker.assets))
                }

                // On both paths the flow ends with Success; a failed UI conversion throws, and
                // catchToError turns the throw into Error.
                emit(Success(sticker.toUISticker(repositories) ?: error("toUISticker returned empty for sticker ${sticker.id}")))
            }.catchToError({ Error(it) })


        class Success(val sticker: UISticker):SuccessResult
        object Started: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }


    /**
     * Searches Tenor stickers by keyword, optionally static ones only, one page at a time.
     */
    class SearchTenor(val keyword: String, val staticOnly: Boolean, val nextToken: String? = null, val stickerStore: StickerStore, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                // Started echoes the request parameters before the network call.
                emit(Started(keyword, staticOnly, nextToken))
                val tenorGetStickersResult= stickerStore.searchTenor(keyword, staticOnly, nextToken)
                val stickers = coroutineScope {
                    tenorGetStickersResult.stickers.map {
                        async { UIStickerOption.Tenor(it) }
                    }.awaitAll()
                }.filterNotNull()

                // Success repeats the keyword, staticOnly and the starting token next to the new
                // token, so a collector can tell which request each page answers.
                emit(Success(stickers, keyword, staticOnly, nextToken, tenorGetStickersResult.next))
            }.catchToError({ Error(it) })

        class Success(val stickers: List<UIStickerOption.Tenor>, val keyword: String, val staticOnly: Boolean, val startingNextToken: String?, val nextToken: String?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        class Started(val keyword: String, val staticOnly: Boolean, val startingNextToken: String?): SuccessResult
    }
}
