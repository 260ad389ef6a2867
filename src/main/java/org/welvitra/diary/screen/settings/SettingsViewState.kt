/*
 * Holds the settings screen's mutable state, changed by SettingsResultComposer through fluent
 * mutators that each return this. Import progress lives in one importStatus value plus an
 * importStatusUpdated flag, and each stage overwrites the previous one. Export progress is tracked
 * as separate flags and a photo count. reset() clears the export values and the two import flags.
 * It keeps email, lock, fingerprint, timeout and importStatus.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.importAndBackup.foreignImport.ForeignImportSource

/**
 * importStatus stays null until the first import stage arrives. exportToLocalPreparingPhotos is
 * null when no photo-preparation stage has been reported since the last reset.
 */
class SettingsViewState(
        var email: String? = null,
        var lockEnabled: Boolean = false,
        var useFingerPrintEnabled: Boolean = false,
        var timoutValue: Long = 0,
        var importStatus: UIImportStatus? = null,
        var foreignImportError: Boolean = false,
        var importStatusUpdated: Boolean = false,

        var exportToLocalStarted: Boolean = false,
        var exportToLocalPreparingPhotos: Int? = null,
        var exportToLocalExporting: Boolean = false,
        var exportToLocalCompleted: Boolean = false
): ViewState() {
    /**
     * Only the flag is cleared, not importStatus itself. A view can therefore tell a newly
     * reported stage (flag true) from a stale one left over from an earlier cycle.
     */
    override fun reset() {
        super.reset()
        importStatusUpdated = false
        foreignImportError = false
        exportToLocalStarted = false
        exportToLocalPreparingPhotos = null
        exportToLocalExporting = false
        exportToLocalCompleted = false
    }

    /**
     * Unlike the import and export mutators, the timeout and lock mutators also ask the base
     * ViewState to render content.
     */
    fun updateTimeout(timeout: Long): SettingsViewState {
        timoutValue = timeout
        setRenderContent(true)
        return this
    }

    fun lockEnabled(): SettingsViewState {
        lockEnabled = true
        renderContent()
        return this
    }

    fun lockDisabled(): SettingsViewState {
        lockEnabled = false
        renderContent()
        return this
    }

    fun useFingerPrintEnabled(): SettingsViewState {
        useFingerPrintEnabled = true
        renderContent()
        return this
    }

    fun useFingerPrintDisabled(): SettingsViewState {
        useFingerPrintEnabled = false
        renderContent()
        return this
    }

    fun importFromForeignSourceStarted(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.fromForeignSource(source))
        return this
    }

    /**
     * progress is the entries count from the result, not a percentage.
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
     * This leaves importStatusUpdated and importStatus untouched, so the error is signalled only
     * through this flag.
     */
    fun foreignImportError(): SettingsViewState {
        foreignImportError = true
        return this
    }

    // export
    fun exportToLocalStarted(): SettingsViewState {
        exportToLocalStarted = true
        return this
    }

    /**
     * Stores the count as given: preparing 12 photos sets the value to 12. Any non-null value,
     * including 0, means the stage happened.
     */
    fun exportToLocalPreparingPhotos(photosCount: Int): SettingsViewState {
        exportToLocalPreparingPhotos = photosCount
        return this
    }

    fun exportToLocalExporting(): SettingsViewState {
        exportToLocalExporting = true
        return this
    }

    fun exportToLocalCompleted(): SettingsViewState {
        exportToLocalCompleted = true
        return this
    }

    // native import
    fun importFromNativeDataStarted(): SettingsViewState {
        // Native imports always use UIImportSource.Native, and they report the Syncing stage that
        // foreign imports do not.
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.Native)
        return this
    }
    fun importFromNativeDataSyncing(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Syncing(UIImportSource.Native)
        return this
    }
    fun importFromNativeDataCleaningUp(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.Native)
        return this
    }
    fun importFromNativeDataSuccess(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Success(UIImportSource.Native)
        return this
    }
}
