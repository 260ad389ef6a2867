/*
 * Stores a file picked from the gallery as a local JIFile and returns the raw store result
 * together with the file's UI model.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile

import operation.jiFile.NewJIFileAndStoreLocally

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.operation.photo.NewJIFileResult

internal class PickFromGalleryFileLoader(private val file: DeviceFileInfo, private val gallery: JIFileUseCase.PickFromGallery) {
    // Stores the picked file locally; the UI model is only resolved when storing succeeded.
    suspend fun load(): Pair<NewJIFileResult, UIJIFile?> {
        val newJIFileResult = NewJIFileAndStoreLocally(file, gallery.repositories).run()
        val uiFile = if (newJIFileResult is NewJIFileResult.Success) {
            // A Success whose jiFile is null still gives a null UI file, so callers must check
            // both halves of the pair, not just the result type.
            newJIFileResult.jiFile?.toUIJIFile(gallery.repositories)
        } else null
        return newJIFileResult to uiFile
    }
}
