/*
 * Maps any Throwable to an ExportCollectionAsCSV error that holds that throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object ExportCollectionAsCSVErrorMapper: (Throwable) -> NoteUseCase.ExportCollectionAsCSV.Error {
    override fun invoke(e: Throwable) = NoteUseCase.ExportCollectionAsCSV.Error(e)
}
