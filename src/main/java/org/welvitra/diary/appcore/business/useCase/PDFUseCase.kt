/*
 * Builds PDF export data from a timeline query and then hands a finished cached PDF to the
 * platform for export. ExportFromQuerySpec fetches the detailed timeline items and an optional
 * downloaded font, prepares local photos for those items, and turns them into a list of
 * PDFDocumentExportData. CreateFileAndWriteFromCacheFileAndCleanUp takes one of those documents,
 * exports its cacheFile through OS, then deletes that file and the cached photo files the document
 * refers to. Both report progress as a flow of UseCaseResult values that ends in Success, or in
 * Error through catchToError.
 */
package org.welvitra.diary.appcore.business.useCase

import common.getName_
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.asset.EmojiProvider
import component.pdf.FontProvider
import component.pdf.PDFExportOptions
import component.pdf.PDFFontOption
import component.platform.OS
import component.platform.getCacheFile
import data.pdf.PDFDocumentExportData
import data.pdf.getAllPhotoNames
import data.repository.QuerySpec
import entity.support.FileType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.pdf.GetPDFDocumentExportDataFromTimeline
import operation.timeline.GetTimelineItems
import org.welvitra.diary.appcore.business.operation.PrepareUsableLocalPhotosForTimelineItems
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.extensionFunction.loge
import presentation.screen.newTimeline.TimelineConfigs
import presentation.screen.newTimeline.uiFilterTotal
import presentation.screen.newTimeline.querySpec

sealed class  PDFUseCase {
    data class ExportFromQuerySpec(
        val configs: TimelineConfigs,
        val repositories: Repositories,
        val emojiProvider: EmojiProvider,
        val fontProvider: FontProvider,
        val options: PDFExportOptions,
    ): UIUseCase() {

        /**
         * Emits Started, then one DownloadPhotosProgress per progress value from photo
         * preparation, then Processing, and finally Success; exceptions in any step go through
         * catchToError with Error's constructor.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                emit(Started(configs, options))

                // Computed once so that fetching items and building documents use the same spec
                // with the default limit.
                val querySpec = configs.querySpec(QuerySpec.LIMIT_DEFAULT)
                // The item query and the font lookup run together on the Default dispatcher and
                // return as a pair that is destructured here.
                val (timelineItems, fontFile) = withContext(Dispatchers.Default) {
                    val filterTotal = configs.uiFilterTotal

                    val result = GetTimelineItems(
                        querySpec = querySpec,
                        repositories = repositories,
                        detailed = true,
                        filter = filterTotal

                    ).run()


                    // A failed font download falls back to no font file
                    val fontFile = when (val option = options.font) {
                        is PDFFontOption.Default -> null
                        is PDFFontOption.Download -> {
                            // getFont yields a Kotlin Result, so a failure is only logged and
                            // becomes null, and the export continues with no font file.
                            fontProvider.getFont(option.font)
                                .onFailure {
                                    loge { "GetDataToExportEntries execute: error getting font: $it" }
                                }.getOrNull()
                        }
                    }


                    result.timelineItems to fontFile
                }

                // Photos are prepared before documents are built, and each progress value forwards
                // its completed count to the collector.
                PrepareUsableLocalPhotosForTimelineItems(timelineItems, repositories)
                    .runFlow()
                    .collect {
                        emit(DownloadPhotosProgress(it.completed))
                    }

                // Signals that the photo phase has finished and document building has started.
                emit(Processing)

                val documents = withContext(Dispatchers.Default) {

                    GetPDFDocumentExportDataFromTimeline(
                        timelines = timelineItems,
                        repositories = repositories,
                        emojiProvider = emojiProvider,
                        options = options,
                        querySpec = querySpec,
                        configs = configs
                    ).run()
                }


                // fontFile is null either for the Default font option or after a failed download.
                emit(
                    Success(configs, documents, fontFile)
                )


            }.catchToError(::Error)

        class Started(val configs: TimelineConfigs, val options: PDFExportOptions): UseCaseResult
        data class DownloadPhotosProgress(val completedCount: Int): UseCaseResult
        object Processing : UseCaseResult
        class Success(val configs: TimelineConfigs,val documents: List<PDFDocumentExportData>, val fontFile: File?): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }





    /**
     * Runs export first, then deletion of the cache file, then deletion of the cached photos; if
     * exportFile throws, neither delete runs and Error is emitted.
     */
    class CreateFileAndWriteFromCacheFileAndCleanUp(
        val data: PDFDocumentExportData,
        val mimeType: String,
        val os: OS,
        val repositories: Repositories,
        val event: Event?,
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                emit(Started(event))

                // The cache file's name is passed to the exporter alongside the file itself.
                val content = data.cacheFile.getName_()


                os.exportFile(data.cacheFile, content, FileType.PDF)

                repositories.fileHelper.delete(data.cacheFile)

                cleanDataContentCacheMediaFiles()

                emit(Success(event))
            }.catchToError(::Error)


        /**
         * Deletes the cache file for each photo name in the document; a name that appears twice is
         * deleted twice.
         */
        private suspend fun cleanDataContentCacheMediaFiles() {
            data.document.getAllPhotoNames().forEach { photoName ->
                repositories.fileHelper.delete(repositories.fileHelper.getCacheFile(photoName))
            }
        }


        /**
         * The event is carried unchanged from the constructor into Started and Success.
         */
        class Started(val event: Event?): UseCaseResult
        class Success(val event: Event?): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }
}
