/*
 * Builds the UI model of one quick-access file from the use case's repositories, with the flag
 * fixed to false.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.JIFile
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile

suspend fun OrganizerUseCase.GetQuickAccessSection.quickAccessFile(file: JIFile): UIJIFile {
  return file.toUIJIFile(repositories, false)
}
