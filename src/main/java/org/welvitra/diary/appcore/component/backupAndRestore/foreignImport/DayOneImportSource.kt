/*
 * Imports a Day One JSON export by extracting the ZIP into a temp import folder, copying its photo
 * and video files into app asset storage, then parsing each top-level JSON file as one journal.
 * Entries are converted to ForeignEntry values tagged with that journal's ID. Media copying
 * finishes before any entry is built. A bad journal file or entry is logged and skipped, while any
 * other error fails the whole call, and cancellation is always rethrown.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import common.name_
import common.path_
import common.nameWithoutExtension_

import component.platform.FileHelper
import component.platform.listFilesIfExist

import entity.support.FileType
import entity.support.isPhoto
import entity.support.isVideo
import entity.support.type

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.core.component.JSON_FOREIGN_IMPORT
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource
import org.welvitra.diary.core.extensionFunction.loge

import utils.appendPath

/**
 * Reads entries from a Day One JSON export ZIP file.
 *
 * Expected ZIP structure:
 * - photos/ and videos/ (optional — used for asset-based media)
 */
object DayOneImportSource : ForeignImportSource {
    override val name = "Day One"

    override suspend fun getEntries(zipFile: File, fileHelper: FileHelper): Result<List<ForeignEntry>> = try {
        val tempFolder = getTempImportFolder(fileHelper)
        val extractedFolder = fileHelper.extractZipFile(zipFile, tempFolder)
        // Only the top level of the extracted folder is listed here, so only JSON files at that
        // level are read as journals.
        val files = fileHelper.listFiles(extractedFolder)

        // Both folder listings run concurrently, and coroutineScope waits for both; the result
        // lists videos before photos.
        val mediaFiles = coroutineScope {
            val videos = async { fileHelper.listFilesIfExist(extractedFolder.appendPath("videos")) }
            val photos = async { fileHelper.listFilesIfExist(extractedFolder.appendPath("photos")) }
            videos.await() + photos.await()
        }
        coroutineScope {
            // Files of any other type in those folders are ignored. If any copy fails, awaitAll
            // throws and the outer catch returns a failure.
            mediaFiles.filter { it.type.isVideo() || it.type.isPhoto() }
                    .map {
                        async {
                            loge { "DayOneImportSource getEntries: copy media file to assets: ${it.path_}" }
                            // The asset target is chosen by the media file's name alone.
                            val assetFile = fileHelper.getAssetFileUnchecked(it.name_)
                            fileHelper.copy(it, assetFile)
                        }
                    }.awaitAll()
        }

        Result.success(buildList<ForeignEntry> {
            files.filter { it.type == FileType.Json }
                    .forEach { journalFile ->
                        val journalId = journalFile.nameWithoutExtension_()
                        val entries = try {
                            JSON_FOREIGN_IMPORT.parse(DayOneJournal.serializer(), fileHelper.readText(journalFile)).entries
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e : Throwable) {
                            loge { "DayOneImportSource: failed to parse journal file ${journalFile.name_}: ${e.message}" }
                            // A journal that fails to parse adds no entries, and the remaining
                            // journals are still read.
                            listOf()
                        }
                        entries.mapNotNull { entry ->
                            try {
                                entry.toForeignEntry(fileHelper, journalId)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                loge { "DayOneImportSource: skipping entry ${entry.uuid}: ${e.message}" }
                                // Returning null drops only this entry; the rest of the journal is
                                // kept.
                                null
                            }
                        }.let { addAll(it) }
                    }
        })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        loge { "DayOneImportSource getEntries failed: ${e.message}" }
        Result.failure(e)
    }
}
