/*
 * Result carrying dropped files, which the composer passes to addFilesFromDragDrop.
 */
package component.architecture.editEntity

import component.architecture.UseCaseResult

import entity.support.ui.UIJIFile

class GotDroppedFiles(
    val files: List<UIJIFile>
): UseCaseResult
