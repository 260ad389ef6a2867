/*
 * Hands a cache file to the use case's os exporter as a CSV.
 */
package org.welvitra.diary.appcore.business.useCase

import common.name_
import entity.support.FileType
import java.io.File

internal suspend fun NoteUseCase.ExportCollectionAsCSV.exportCsvFile(
    cacheFile: File,
) {
    // The export takes its name from the cache file's name_.
    val fileName = cacheFile.name_
    os.exportFile(cacheFile, fileName, FileType.Csv)
}
