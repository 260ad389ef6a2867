/*
 * Turns use-case results from the settings screen's import, export, preference and sync flows into
 * changes on SettingsViewState. Each branch of updateState calls one mutator on the state. That
 * mutator changes fields in place and returns the same instance, so the value handed back is the
 * state that was passed in. Results this composer does not recognise fall through to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ExportToLocalStorage
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromForeignSource
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromNativeData
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class SettingsResultComposer(
    viewState: SettingsViewState,
    val preferences: Preferences
) : BaseResultComposer<SettingsViewState>(viewState) {

    /**
     * Dispatch is by result type. A result type with no branch here reaches the else branch, so it
     * is left to BaseResultComposer.
     */
    override fun updateState(result: UseCaseResult, state: SettingsViewState): SettingsViewState {
        return when (result) {
            is ToLoadPreferences -> {
                // Every field comes from the injected Preferences, so this result carries no data
                // of its own.
                state.loadPreferences(preferences)
            }

            is ImportFromForeignSource.Started -> {
                state.importFromForeignSourceStarted(result.source)
            }

            is ImportFromForeignSource.OnProgress -> {
                state.importFromForeignSourceProgressUpdate(result.source, result.entriesCount)
            }

            is ImportFromForeignSource.CleaningUp -> {
                state.importFromForeignSourceCleanningUp(result.source)
            }

            is ImportFromForeignSource.Success -> {
                state.importFromForeignSourceSuccess(result.source, result.progress)
            }

            is ImportFromForeignSource.Error -> {
                // No explicit hideProgress is needed here because foreignImportError already calls
                // it.
                handleImportError(result, state)
            }

            is ImportFromForeignSource.InvalidFormat -> {
                // invalidFileFormat only raises a flag, so hideProgress has to be called
                // explicitly here.
                state.invalidFileFormat().also {
                    it.hideProgress()
                }
            }

            is ExportToLocalStorage.GettingTextData -> {
                state.updateExportToLocalStatus(UIExportToLocalStatus.GettingFile)
            }

            is ExportToLocalStorage.PreparingPhotos -> {
                state.updateExportToLocalStatus(UIExportToLocalStatus.PreparingPhotos(result.completedCount))
            }

            is ExportToLocalStorage.Exporting -> {
                state.updateExportToLocalStatus(UIExportToLocalStatus.Exporting)
            }

            is ExportToLocalStorage.Completed -> {
                state.updateExportToLocalStatus(UIExportToLocalStatus.Completed)
            }

            is ExportToLocalStorage.Error -> {
                state.updateExportToLocalStatus(UIExportToLocalStatus.Error(result.error))
            }

            // The native-import Started, CleaningUp and Success branches have no is. They match by
            // equality and read no fields from the result.
            ImportFromNativeData.Started -> {
                state.importFromNativeDataStarted()
            }

            is ImportFromNativeData.OnProgress -> {
                state.importFromNativeDataOnProgress(result.progress)
            }

            ImportFromNativeData.CleaningUp -> {
                state.importFromNativeDataCleaningUp()
            }

            ImportFromNativeData.Success -> {
                state.importFromNativeDataSuccess()
            }

            is ImportFromNativeData.HasError -> {
                // hideProgress runs whether the error becomes a wrong-passphrase notice or a
                // stored error, because the also block runs after either return from
                // importFromNativeError.
                state.importFromNativeError(result.error).also { it.hideProgress() }
            }

            is RequestWaitForSyncToFinish -> {
                state.requestWaitForSyncToFinish()
            }

            else -> {
                super.updateState(result, state)
            }
        }
    }

    private fun handleImportError(
        result: ImportFromForeignSource.Error,
        state: SettingsViewState
    ): SettingsViewState {
        return state.foreignImportError(result.error)
    }
}
