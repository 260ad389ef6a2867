/*
 * Holds the settings screen state as mutable fields. The result composer sets them through methods
 * that change this same instance and return it. Import steps from any source share the single
 * importStatus field and raise importStatusUpdated, while each export step has its own field.
 * reset clears the one-shot flags and errors but keeps email and importStatus, so the last import
 * status survives and importStatusUpdated shows whether it changed since then.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.backupAndRestore.ForeignImportSource

/**
 * Errors are kept per flow: foreign import, export and native import each have a separate field.
 */
class SettingsViewState(var email: String? = null,
                        var importStatus: UIImportStatus? = null,
                        var foreignImportError: Throwable? = null,
                        var importStatusUpdated: Boolean = false,
                        var exportToLocalGettingFile: Boolean = false,
                        var exportToLocalPreparingPhotos: Int? = null,
                        var exportToLocalExporting: Boolean = false,
                        var exportToLocalCompleted: Boolean = false,
                        var exportToLocalError: Throwable? = null,
                        var importNativeError: Throwable? = null
                        ): ViewState() {
    /**
     * Without this, a flag or error set once would stay set for every later reading of the state.
     */
    override fun reset() {
        super.reset()
        this.exportToLocalPreparingPhotos = null
        this.exportToLocalExporting = false
        this.exportToLocalCompleted = false
        this.exportToLocalGettingFile = false
        this.importStatusUpdated = false
        this.foreignImportError = null
        this.exportToLocalError = null
        this.importNativeError = null
    }

    /**
     * Each status method replaces importStatus outright, so only the latest step is kept.
     * fromForeignSource throws for a source it does not map.
     */
    fun importFromForeignSourceStarted(source: ForeignImportSource) : SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.fromForeignSource(source))
        return this
    }

    /**
     * progress is the entries count from the OnProgress result; for example, 42 entries gives
     * OnProgress with that source and 42.
     */
    fun importFromForeignSourceProgressUpdate(source: ForeignImportSource, progress: Int): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.OnProgress(UIImportSource.fromForeignSource(source), progress)
        return this
    }

    fun importFromForeignSourceCleanningUp(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.fromForeignSource(source))
        return this
    }

    fun importFromForeignSourceSuccess(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Success(UIImportSource.fromForeignSource(source))
        return this
    }

    /**
     * Leaves importStatus and importStatusUpdated untouched, so the previous status, such as
     * OnProgress, remains alongside the error.
     */
    fun foreignImportError(error: Throwable): SettingsViewState {
        foreignImportError = error
        return this
    }

    fun exportToLocalGettingFile(): SettingsViewState {
        this.exportToLocalGettingFile = true
        return this
    }

    /**
     * Stores the completed photo count. null means no count has been reported since the last
     * reset, while 0 is a real count.
     */
    fun exportToLocalPreparingPhotos(photosCount: Int): SettingsViewState {
        this.exportToLocalPreparingPhotos = photosCount
        return this
    }

    fun exportToLocalExporting() : SettingsViewState {
        this.exportToLocalExporting = true
        return this
    }

    fun exportToLocalCompleted(): SettingsViewState {
        this.exportToLocalCompleted = true
        return this
    }

    fun exportError(e: Throwable): SettingsViewState {
        this.exportToLocalError = e
        return this
    }

    /**
     * Native import writes the same importStatus field as the foreign imports, with Native as its
     * source.
     */
    fun importFromNativeDataStarted(): SettingsViewState {
        this.importStatusUpdated = true
        this.importStatus = UIImportStatus.Started(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataSyncing(): SettingsViewState {
        this.importStatusUpdated = true
        this.importStatus = UIImportStatus.Syncing(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataCleaningUp(): SettingsViewState {
        this.importStatusUpdated = true
        this.importStatus = UIImportStatus.CleaningUp(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataSuccess(): SettingsViewState {
        this.importStatusUpdated = true
        this.importStatus = UIImportStatus.Success(UIImportSource.Native)
        return this
    }

    fun importFromNativeError(error: Throwable): SettingsViewState {
        this.importNativeError = error
        return this
    }
}
