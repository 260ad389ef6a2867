/*
 * Folds the results emitted by the settings use cases into a new SettingsViewState, with one state
 * method per result. Foreign import results carry their source, so the state can track Journey and
 * DayOne separately. Export results are wrapped in UIExportToLocalStatus values. Native import
 * results become dedicated transitions. Any result not matched here falls through to
 * BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.settings


import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.core.component.Preferences

/**
 * preferenceEditor is read only when ToLoadPreferences arrives, to copy the current preference
 * values into the state.
 */
class SettingsResultComposer(
	viewState: SettingsViewState,
	val preferenceEditor: Preferences
) : BaseResultComposer<SettingsViewState>(viewState) {

	/**
	 * Only the error is forwarded. The source carried by the result is not used here.
	 */
	private fun handleImportError(result: SettingsUseCase.ImportFromForeignSource.Error, state: SettingsViewState): SettingsViewState {
		return state.foreignImportError(result.error)
	}

	/**
	 * The branches map one to one, so adding a result type without a branch sends it to the base
	 * class instead.
	 */
	override fun updateState(result: Result, state: SettingsViewState): SettingsViewState {
		return when (result) {
			is ToLoadPreferences -> state.loadPreferences(preferenceEditor)

			is SettingsUseCase.ImportFromForeignSource.Started -> state.importFromForeignSourceStarted(result.source)

			is SettingsUseCase.ImportFromForeignSource.OnProgress -> state.importFromForeignSourceProgressUpdate(result.source, result.entriesCount)

			is SettingsUseCase.ImportFromForeignSource.CleaningUp -> state.importFromForeignSourceCleanningUp(result.source)

			is SettingsUseCase.ImportFromForeignSource.Success -> state.importFromForeignSourceSuccess(result.source)

			is SettingsUseCase.ImportFromForeignSource.Error -> handleImportError(result, state)

			is SettingsUseCase.ExportToLocalStorage.GettingTextData -> state.updateExportToLocalStatus(
				UIExportToLocalStatus.GettingFile
			)

			is SettingsUseCase.ExportToLocalStorage.PreparingPhotos -> state.updateExportToLocalStatus(
				UIExportToLocalStatus.PreparingPhotos(result.completedCount)
			)

			is SettingsUseCase.ExportToLocalStorage.Exporting -> state.updateExportToLocalStatus(
				UIExportToLocalStatus.Exporting
			)

			is SettingsUseCase.ExportToLocalStorage.Completed -> state.updateExportToLocalStatus(
				UIExportToLocalStatus.Completed
			)

			is SettingsUseCase.ExportToLocalStorage.Error -> state.updateExportToLocalStatus(
				UIExportToLocalStatus.Error(result.error)
			)

			// These four native import phases are matched by equality, as single objects, while
			// HasError is matched by type because it carries an error.
			SettingsUseCase.ImportFromNativeData.Started -> state.importFromNativeDataStarted()

			SettingsUseCase.ImportFromNativeData.Syncing -> state.importFromNativeDataSyncing()

			SettingsUseCase.ImportFromNativeData.CleaningUp -> state.importFromNativeDataCleaningUp()

			SettingsUseCase.ImportFromNativeData.Success -> state.importFromNativeDataSuccess()

			is SettingsUseCase.ImportFromNativeData.HasError -> state.importFromNativeError(result.error)

			is RequestWaitForSyncToFinish -> state.requestWaitForSyncToFinish()

			else -> super.updateState(result, state)
		}
	}

}
