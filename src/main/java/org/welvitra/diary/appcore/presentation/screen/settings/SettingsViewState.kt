/*
 * Holds the settings screen's mutable view state: the preference values shown on screen, the
 * progress of import and export work, and one-shot flags telling the view what changed. Each
 * mutator writes its fields in place and returns the same instance, so calls can be chained.
 * Status setters pair their value with an "Updated" flag or a nullable error. reset() clears those
 * flags and errors but keeps importStatus, exportToLocalStatus and settingsValue.
 */
package org.welvitra.diary.appcore.presentation.screen.settings


import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource
import org.welvitra.diary.core.component.getAutoAddLocation
import org.welvitra.diary.core.component.getDailyReminder
import org.welvitra.diary.core.component.getDailyReminderTime
import org.welvitra.diary.core.component.getDarkMode
import org.welvitra.diary.core.component.getDefaultEntryColor
import org.welvitra.diary.core.component.getDefaultEntryColorDark
import org.welvitra.diary.core.component.getFlashback
import org.welvitra.diary.core.component.getLanguage
import org.welvitra.diary.core.component.getLockEnabled
import org.welvitra.diary.core.component.getLockScreenPin
import org.welvitra.diary.core.component.getLockTimeout
import org.welvitra.diary.core.component.getMonthlyStatistics
import org.welvitra.diary.core.component.planningAsDefaultTab
import org.welvitra.diary.core.component.getShowRecentPhotos
import org.welvitra.diary.core.component.getTodosOfTheDay
import org.welvitra.diary.core.component.getUnlockByFingerprint
import org.welvitra.diary.core.component.getUserEmail
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.component.getWeeklyStatistics

/**
 * Until loadPreferences runs, every status is null, every flag is false and settingsValue holds
 * the UISettingsValue() defaults.
 */
class SettingsViewState (
        val userViewState: UserViewState,
        var importStatus: UIImportStatus? = null,
        var foreignImportError: Throwable? = null,
        var importStatusUpdated: Boolean = false,
        var exportToLocalStatus: UIExportToLocalStatus? = null,
        var exportToLocalStatusUpdated: Boolean = false,
        var importNativeError: Throwable? = null,
        var settingsValue: UISettingsValue = UISettingsValue(),
        var darkThemeChanged: Boolean = false,
        var notifyRequestWaitForSyncToFinish: Boolean = false
): ViewState() {
    /**
     * Stores the error without touching importStatus or importStatusUpdated; reset() sets it back
     * to null.
     */
    fun foreignImportError(error: Throwable): SettingsViewState {
        foreignImportError = error
        return this
    }

    /**
     * Sync state is read from the shared user view state, not kept here.
     */
    fun isOnSync(): Boolean {
        return userViewState.isOnSync()
    }

    fun loadPreferences(preferences: Preferences): SettingsViewState {
        // The comparison must run before settingsValue is replaced below, or it would compare the
        // new value with itself. Example: shown darkTheme false and stored dark mode true, so
        // darkThemeChanged becomes true. Only reset() clears it again. On the first call the
        // comparison is against the default UISettingsValue.
        if (settingsValue.darkTheme != preferences.getDarkMode()) {
            darkThemeChanged = true
        }
        // The old object is replaced whole, so every field is read again from preferences on each
        // call.
        settingsValue = UISettingsValue(
                email = preferences.getUserEmail(),
                planningTabAsDefault = preferences.planningAsDefaultTab,
                showRecentPhotos = preferences.getShowRecentPhotos(),
                autoTagLocation = preferences.getAutoAddLocation(),
                flashBack = preferences.getFlashback(),
                todosOfTheDayNoti = preferences.getTodosOfTheDay(),
                dailyReminderNoti = preferences.getDailyReminder(),
                weeklyStatisticsNoti = preferences.getWeeklyStatistics(),
                monthlyStatisticsNoti = preferences.getMonthlyStatistics(),
                dailyReminderTime = preferences.getDailyReminderTime(),
                language = preferences.getLanguage(),
                defaultEntryColor = preferences.getDefaultEntryColor(),
                defaultEntryColorDark = preferences.getDefaultEntryColorDark(),
                weekStartSunday = preferences.getWeekStartSunday(),
                darkTheme = preferences.getDarkMode(),
                lockScreenEnabled = preferences.getLockEnabled(),
                lockScreenPin = preferences.getLockScreenPin(),
                lockScreenUseFingerPrint = preferences.getUnlockByFingerprint(),
                lockScreenTimeoutMillis = preferences.getLockTimeout()
        )
        // renderContent() comes from ViewState and runs only after settingsValue holds the new
        // values.
        renderContent()
        return this
    }

    /**
     * Raises a one-shot flag that stays set until reset().
     */
    fun requestWaitForSyncToFinish(): SettingsViewState {
        notifyRequestWaitForSyncToFinish = true
        return this
    }

    /**
     * The four foreign-source setters differ only in the UIImportStatus they build. The source is
     * mapped through UIImportSource.fromForeignSource, which throws for any source it has no
     * branch for.
     */
    fun importFromForeignSourceCleanningUp(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.fromForeignSource(source))
        return this
    }

    /**
     * progress is stored as given; no range is checked here.
     */
    fun importFromForeignSourceProgressUpdate(source: ForeignImportSource, progress: Int): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.OnProgress(UIImportSource.fromForeignSource(source), progress)
        return this
    }

    fun importFromForeignSourceStarted(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.fromForeignSource(source))
        return this
    }

    fun importFromForeignSourceSuccess(source: ForeignImportSource): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Success(UIImportSource.fromForeignSource(source))
        return this
    }

    /**
     * Native import has a Syncing step that foreign import lacks, and it has no progress step.
     */
    fun importFromNativeDataCleaningUp(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.CleaningUp(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataStarted(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Started(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataSuccess(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Success(UIImportSource.Native)
        return this
    }

    fun importFromNativeDataSyncing(): SettingsViewState {
        importStatusUpdated = true
        importStatus = UIImportStatus.Syncing(UIImportSource.Native)
        return this
    }

    fun importFromNativeError(error: Throwable): SettingsViewState {
        importNativeError = error
        return this
    }

    /**
     * A null status is accepted and stored, and it still raises the updated flag.
     */
    fun updateExportToLocalStatus(status: UIExportToLocalStatus?): SettingsViewState {
        exportToLocalStatus = status
        exportToLocalStatusUpdated = true
        return this
    }

    /**
     * Only the one-shot flags and the two error fields are cleared. Status values and
     * settingsValue survive, so the next loadPreferences compares dark mode against the value
     * shown before.
     */
    override fun reset() {
        super.reset()
        importStatusUpdated = false
        importNativeError = null
        foreignImportError = null
        darkThemeChanged = false
        exportToLocalStatusUpdated = false
        notifyRequestWaitForSyncToFinish = false
    }
}
