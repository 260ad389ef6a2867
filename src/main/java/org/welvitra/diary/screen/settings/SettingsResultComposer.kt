/*
 * Folds each Result from the settings use cases into SettingsViewState by matching the result's
 * concrete class and calling the matching state mutator. The mutators change the given state
 * object in place and return it, so the returned value is the same instance passed in.
 * Foreign-import errors are also written to the crash reporter before the state is flagged. Any
 * result type not matched here goes to the base composer unchanged.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.SettingsUseCase.DisableUnlockByFingerPrintSuccess
import org.welvitra.diary.business.usecase.SettingsUseCase.EnableLockByFingerPrintSuccess
import org.welvitra.diary.business.usecase.SettingsUseCase.ExportToLocalStorageExporting
import org.welvitra.diary.business.usecase.SettingsUseCase.ExportToLocalStoragePreparingPhotos
import org.welvitra.diary.business.usecase.SettingsUseCase.ExportToLocalStorageStarted
import org.welvitra.diary.business.usecase.SettingsUseCase.ExportToLocalStorageSuccess
import org.welvitra.diary.business.usecase.SettingsUseCase.ImportFromForeignSource
import org.welvitra.diary.business.usecase.SettingsUseCase.ImportFromNativeData
import org.welvitra.diary.business.usecase.SettingsUseCase.SetLockTimeoutSuccess

class SettingsResultComposer(
        viewState: SettingsViewState
): BaseResultComposer<SettingsViewState>(viewState) {

    override fun updateState(result: Result, state: SettingsViewState): SettingsViewState {
        // OnProgress passes entriesCount as the progress number, so a result with entriesCount 40
        // becomes UIImportStatus.OnProgress(source, 40). Stages for one source replace each other
        // in the single importStatus field.
        return when (result) {
            is SetLockTimeoutSuccess -> state.updateTimeout(result.timeout)
            is EnableLockByFingerPrintSuccess -> state.useFingerPrintEnabled()
            is DisableUnlockByFingerPrintSuccess -> state.useFingerPrintDisabled()
            is ImportFromForeignSource.Started -> state.importFromForeignSourceStarted(result.source)
            is ImportFromForeignSource.OnProgress -> state.importFromForeignSourceProgressUpdate(result.source, result.entriesCount)
            is ImportFromForeignSource.CleaningUp -> state.importFromForeignSourceCleanningUp(result.source)
            is ImportFromForeignSource.Success -> state.importFromForeignSourceSuccess(result.source)
            is ImportFromForeignSource.Error -> handleForeignImportError(result, state)
            is ExportToLocalStorageStarted -> state.exportToLocalStarted()
            is ExportToLocalStoragePreparingPhotos -> state.exportToLocalPreparingPhotos(result.photosCount)
            is ExportToLocalStorageExporting -> state.exportToLocalExporting()
            is ExportToLocalStorageSuccess -> state.exportToLocalCompleted()
            is ImportFromNativeData.Started -> state.importFromNativeDataStarted()
            is ImportFromNativeData.Syncing -> state.importFromNativeDataSyncing()
            is ImportFromNativeData.CleaningUp -> state.importFromNativeDataCleaningUp()
            is ImportFromNativeData.Success -> state.importFromNativeDataSuccess()
            else -> super.updateState(result, state)
        }
    }

    /**
     * Logs the source and error text, then sets only the foreignImportError flag. importStatus
     * keeps whatever stage was reached last, so the view sees both the last stage and the error
     * flag.
     */
    private fun handleForeignImportError(importError: ImportFromForeignSource.Error, state: SettingsViewState): SettingsViewState {
        CrashReporter.log("error when import: ${importError.source} error = ${importError.error}")
        return state.foreignImportError()
    }
}
