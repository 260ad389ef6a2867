package org.welvitra.diary.android.process

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.importAndBackup.foreignImport.ForeignImportSource
import org.welvitra.diary.business.usecase.SettingsUseCase
import org.welvitra.diary.appcore.component.BackgroundTask as Task

/**
 * The 4.11.1 name of appcore's BackgroundTask (the tasks the process keeper shows), with the
 * factories its use cases call.
 */
typealias BackgroundTask = Task

fun Task.Companion.forUploadingPhoto(progress: Int, total: Int, completed: Boolean): Task =
        Task.UploadPhotos(progress, total, completed)

/** The export task at the stage the export result tells. */
fun Task.Companion.forExportToLocalStorage(result: Result, completed: Boolean): Task = when (result) {
    SettingsUseCase.ExportToLocalStorageStarted -> Task.Export(Task.Export.State.GET_TEXT_DATA, completed)
    is SettingsUseCase.ExportToLocalStoragePreparingPhotos -> Task.Export(Task.Export.State.PREPARE_PHOTOS, completed, result.photosCount)
    SettingsUseCase.ExportToLocalStorageExporting -> Task.Export(Task.Export.State.EXPORTING, completed)
    SettingsUseCase.ExportToLocalStorageSuccess -> Task.Export(Task.Export.State.SUCCESS, completed)
    else -> Task.Export(Task.Export.State.ERROR, completed)
}

fun Task.Companion.forImportFromForeignSource(source: ForeignImportSource, progress: Int, completed: Boolean): Task =
        Task.ImportFromForeignSource(source.name, progress, completed)

/** The native import task at the stage the import result tells. */
fun Task.Companion.forImportFromNativeData(state: Result, completed: Boolean): Task =
        Task.ImportFromNativeData(when (state) {
            SettingsUseCase.ImportFromNativeData.Started -> Task.ImportFromNativeData.State.STARTED
            SettingsUseCase.ImportFromNativeData.Success -> Task.ImportFromNativeData.State.SUCCESS
            else -> Task.ImportFromNativeData.State.SYNCING
        }, completed)
