/*
 * Reads a Journey export archive into foreign entries. It empties a temporary folder, unzips the
 * archive into it, copies image and video files into asset storage under their own names, and
 * parses each JSON file into one entry. A failing JSON file is logged and skipped, and any other
 * failure is logged and becomes a failed Result. Coroutine cancellation is rethrown in both places
 * instead of being captured.
 */
package component.backupAndRestore.foreignImport

import common.name_
import component.platform.FileHelper
import component.platform.deleteAllFileInFolder
import entity.support.FileType
import entity.support.type
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.JourneyEntry
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge

object JourneyImportSource : ForeignImportSource {
    override val name = "Journey"

    override suspend fun getEntries(zipFile: File, fileHelper: FileHelper): Result<List<ForeignEntry>> {
        return runCatching {
            val tempFolder = getTempImportFolder(fileHelper)
            // The folder is emptied before extraction so that files from an earlier import are not
            // listed and imported again.
            fileHelper.deleteAllFileInFolder(tempFolder)

            val extractedFolder = fileHelper.extractZipFile(zipFile, tempFolder)
            val files = fileHelper.listFiles(extractedFolder)
            val entries = mutableListOf<ForeignEntry>()

            for (file in files) {
                when (file.type) {
                    FileType.Media.PNG, FileType.Media.JPEG, FileType.Media.MP4, FileType.Media.MOV -> {
                        fileHelper.copy(file, fileHelper.getAssetFileUnchecked(file.name_))
                    }
                    FileType.Json -> {
                        // This inner runCatching isolates each JSON file, so one malformed entry
                        // does not fail the whole import.
                        runCatching {
                            val journeyEntry: JourneyEntry = parse(JourneyEntry.serializer(), fileHelper.readText(file))
                            entries.add(journeyEntry.toForeignEntry(fileHelper))
                        }.onFailure { e ->
                            if (e is CancellationException) throw e
                            loge { "JourneyImportSource: skipping entry in ${file.name_}: ${e.message}" }
                        }
                    }
                    else -> { /* skip other files */ }
                }
            }

            entries
        }.onFailure { e ->
            if (e is CancellationException) throw e
            loge { "JourneyImportSource getEntries failed: ${e.message}" }
        }
    }
}
