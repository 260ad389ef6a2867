/*
 * Converts files to UI models concurrently, starting one async task per file in the caller's scope
 * through quickAccessFile.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.JIFile
import entity.support.ui.UIJIFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.quickAccessFiles(fileEntities: List<JIFile>, self: OrganizerUseCase.GetQuickAccessSection): List<UIJIFile> {
  // awaitAll keeps the input order; one failed conversion fails the whole list.
  return fileEntities.map { async { self.quickAccessFile(it) } }.awaitAll()
}
