/*
 * Folds use-case results into the settings view state. Each result is matched to a state method
 * that records it, and the updated state is returned. Foreign import and export results are
 * matched by type and native import steps by equality, and anything unmatched goes to
 * BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ExportToLocalStorage
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromForeignSource
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromNativeData

class SettingsResultComposer(viewState: SettingsViewState) : BaseResultComposer<SettingsViewState>(viewState) {

    /**
     * Branches are tried top to bottom and the first match wins. The state methods mutate and
     * return the same instance, so the returned value is the state passed in.
     */
    override fun updateState(result: Result, state: SettingsViewState): SettingsViewState {
        return when {
            result is ImportFromForeignSource.Started -> state.importFromForeignSourceStarted(result.source)
            result is ImportFromForeignSource.OnProgress -> state.importFromForeignSourceProgressUpdate(result.source, result.entriesCount)
            result is ImportFromForeignSource.CleaningUp -> state.importFromForeignSourceCleanningUp(result.source)
            result is ImportFromForeignSource.Success -> state.importFromForeignSourceSuccess(result.source)
            // Foreign import errors go to their own field rather than importStatus, so the last
            // reported status stays as it was.
            result is ImportFromForeignSource.Error -> applyForeignImportError(result ,state)

            result is ExportToLocalStorage.GettingTextData -> state.exportToLocalGettingFile()
            result is ExportToLocalStorage.PreparingPhotos -> state.exportToLocalPreparingPhotos(result.completedCount)
            result is ExportToLocalStorage.Exporting -> state.exportToLocalExporting()
            result is ExportToLocalStorage.Completed -> state.exportToLocalCompleted()
            result is ExportToLocalStorage.Error -> state.exportError(result.error)

            // These four are matched with ==, so a result is picked only if it equals that value.
            // The error case below is matched by type because it carries an error.
            result == ImportFromNativeData.Started -> state.importFromNativeDataStarted()
            result == ImportFromNativeData.Syncing -> state.importFromNativeDataSyncing()
            result == ImportFromNativeData.CleaningUp -> state.importFromNativeDataCleaningUp()
            result == ImportFromNativeData.Success -> state.importFromNativeDataSuccess()
            result is ImportFromNativeData.HasError -> state.importFromNativeError(result.error)
            else -> super.updateState(result, state)
        }
    }

    private fun applyForeignImportError(e: ImportFromForeignSource.Error, state: SettingsViewState): SettingsViewState {
        return state.foreignImportError(e.error)
    }
}
