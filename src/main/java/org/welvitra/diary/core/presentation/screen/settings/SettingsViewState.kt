/*
 * Holds the settings screen's mutable state: loaded preference values, the current import and
 * export status, and one-shot flags signalling that something just happened. The result composer
 * calls the mutators. Each one changes fields in place and returns this. Statuses persist, while
 * their updated flags and the notify and error fields are cleared by resetTransientState. Sync
 * state is read through the shared UserViewState.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.backupAndRestore.ImportProgress
import org.welvitra.diary.appcore.component.sync.EncryptionPassphraseNotCorrectException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.autoAddLocation
import org.welvitra.diary.core.component.dailyReminder
import org.welvitra.diary.core.component.dailyReminderTime
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.flashback
import org.welvitra.diary.core.component.hideEmptyAllDayBlock
import org.welvitra.diary.core.component.homeAsDefaultTab
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.lockEnabled
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.component.lockTimeout
import org.welvitra.diary.core.component.monthlyStatistics
import org.welvitra.diary.core.component.plannerDayStartTime
import org.welvitra.diary.core.component.themeMode
import org.welvitra.diary.core.component.todosOfTheDay
import org.welvitra.diary.core.component.unlockByFingerprint
import org.welvitra.diary.core.component.use24HourFormat
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.component.weeklyStatistics
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource
import org.welvitra.diary.core.presentation.screen.user.UserViewState

/**
 * Every parameter after the first two has a default. A new state therefore starts with no import
 * or export status, no errors, no pending notices and a default UISettingsValue.
 */
class SettingsViewState(
    val userViewState: UserViewState,
    val forgettingEncryptionPassphraseMode: Boolean,
    var importStatus: UIImportStatus? = null,
    var foreignImportError: Throwable? = null,
    var importStatusUpdated: Boolean = false,
    var exportToLocalStatus: UIExportToLocalStatus? = null,
    var exportToLocalStatusUpdated: Boolean = false,
    var importNativeError: Throwable? = null,
    var notifyInvalidFileFormat: Boolean = false,
    var settingsValue: UISettingsValue = UISettingsValue(),
    var themeModeChanged: Boolean = false,
    var notifyRequestWaitForSyncToFinish: Boolean = false,
    var notifyIncorrectPassphrase: Boolean = false,
) : ViewState() {

    /**
     * Clears only the one-shot fields. importStatus, exportToLocalStatus and settingsValue
     * survive, so the last statuses stay readable while their updated flags read false until the
     * next change.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        importStatusUpdated = false
        foreignImportError = null
        importNativeError = null
        themeModeChanged = false
        exportToLocalStatusUpdated = false
        notifyRequestWaitForSyncToFinish = false
        notifyInvalidFileFormat = false
        notifyIncorrectPassphrase = false
    }

    /**
     * Reads through to the shared user state on every access rather than caching a copy.
     */
    val isOnSync: Boolean
        get() {
            return userViewState.isOnSync
        }

    fun loadPreferences(preferences: Preferences): SettingsViewState {
        // This comparison must run before settingsValue is replaced below, or it would compare the
        // preference with itself. On the first load it compares against the default
        // UISettingsValue. The flag is only set here and only cleared by resetTransientState.
        if (settingsValue.themeMode != preferences.themeMode) {
            themeModeChanged = true
        }
        settingsValue = UISettingsValue(
            email = preferences.userEmail,
            homeAsDefaultTab = preferences.homeAsDefaultTab,
            autoTagLocation = preferences.autoAddLocation,
            flashBack = preferences.flashback,
            todosOfTheDayNoti = preferences.todosOfTheDay,
            dailyReminderNoti = preferences.dailyReminder,
            weeklyStatisticsNoti = preferences.weeklyStatistics,
            monthlyStatisticsNoti = preferences.monthlyStatistics,
            dailyReminderTime = preferences.dailyReminderTime,
            language = preferences.language,
            defaultEntryColor = preferences.defaultEntryColor,
            defaultEntryColorDark = preferences.defaultEntryColorDark,
            weekStart = preferences.weekStart,
            themeMode = preferences.themeMode,
            lockScreenEnabled = preferences.lockEnabled,
            lockScreenPin = preferences.lockScreenPin,
            lockScreenUseFingerPrint = preferences.unlockByFingerprint,
            lockScreenTimeoutMillis = preferences.lockTimeout,
            use24HourFormat = preferences.use24HourFormat,
            plannerDayStartTime = preferences.plannerDayStartTime,
            hideEmptyAllDayBlock = preferences.hideEmptyAllDayBlock,
        )
        // Among the mutators shown, only this one calls renderContent.
        renderContent()
        return this
    }

    /**
     * Each foreign-import step sets importStatusUpdated and replaces importStatus wholesale,
     * wrapping the source via fromForeignSource. Only the latest step is kept.
     */
    fun importFromForeignSourceStarted(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.fromForeignSource(source))
        return this
    }

    fun importFromForeignSourceProgressUpdate(
        source: ForeignImportSource,
        progress: ImportProgress
    ): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.OnProgress(UIImportSource.fromForeignSource(source), progress)
        return this
    }

    fun importFromForeignSourceCleanningUp(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.fromForeignSource(source))
        return this
    }

    fun importFromForeignSourceSuccess(
        source: ForeignImportSource,
        progress: ImportProgress?
    ): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Success(UIImportSource.fromForeignSource(source), progress)
        return this
    }

    /**
     * This clears importStatus and leaves importStatusUpdated untouched, so the failure is
     * reported only through foreignImportError.
     */
    fun foreignImportError(error: Throwable): SettingsViewState {
        foreignImportError = error
        importStatus = null
        hideProgress()
        return this
    }

    fun invalidFileFormat(): SettingsViewState {
        notifyInvalidFileFormat = true
        return this
    }

    /**
     * A null status is accepted; it clears the status but still marks it as updated.
     */
    fun updateExportToLocalStatus(status: UIExportToLocalStatus?): SettingsViewState {
        exportToLocalStatus = status
        exportToLocalStatusUpdated = true
        return this
    }

    /**
     * For a native import reported as Started, OnProgress, CleaningUp and Success, importStatus
     * moves through the same UIImportStatus shapes with UIImportSource.Native. Each step sets
     * importStatusUpdated.
     */
    fun importFromNativeDataStarted(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataOnProgress(progress: ImportProgress): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.OnProgress(UIImportSource.Native, progress)
        return this
    }

    fun importFromNativeDataCleaningUp(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataSuccess(): SettingsViewState {
        importStatusUpdated = true
        // Native success carries no progress, whereas foreign success passes on the result's
        // optional progress.
        importStatus = UIImportStatus.Success(UIImportSource.Native, progress = null)
        return this
    }

    fun importFromNativeError(error: Throwable): SettingsViewState {
        // A wrong passphrase raises its own flag and returns before importNativeError is set, so
        // one call never sets both.
        if (error is EncryptionPassphraseNotCorrectException) {
            notifyIncorrectPassphrase = true
            return this
        }
        importNativeError = error
        return this
    }

    /**
     * Only raises a one-shot flag; no import or export status changes.
     */
    fun requestWaitForSyncToFinish(): SettingsViewState {
        notifyRequestWaitForSyncToFinish = true
        return this
    }
}
