/*
 * Imports a file as a stream of progress updates; cleanup is a separate suspending call.
 */
package org.welvitra.diary.core.component.backupAndRestore

import component.backupAndRestore.ImportProgress
import java.io.File
import kotlinx.coroutines.flow.Flow

interface NativeDataImporter {
    fun import(file: File): Flow<ImportProgress>
    suspend fun cleanUp()
}
