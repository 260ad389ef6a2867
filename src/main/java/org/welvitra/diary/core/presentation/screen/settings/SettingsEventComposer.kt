/*
 * Turns each settings-screen event into the use cases that carry it out, without running them.
 * Most events become a single preference edit built by editPreference. The daily reminder time
 * goes through a cross-device preference use case instead. Import and export events pass through
 * useCaseIfNotOnSync, which returns a wait-for-sync result while userViewState reports a sync.
 * Collaborators come in through the constructor, and a few use-case arguments are resolved from
 * the Kodein injector by their expected type.
 */
package org.welvitra.diary.core.presentation.screen.settings

import business.useCase.AidingUseCase
import business.useCase.AppUseCase
import component.backupAndRestore.foreignImport.JourneyImportSource
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOneImportSource
import org.welvitra.diary.core.component.AppLocaleOverride
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.ForeignImporter
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.component.autoAddLocation
import org.welvitra.diary.core.component.dailyReminder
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
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.component.weeklyStatistics
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Holds the screen's collaborators so toUseCase can hand them to the use cases it builds; only
 * importer is private, and the rest stay visible to callers.
 */
class SettingsEventComposer(
    val viewState: SettingsViewState,
    val userViewState: UserViewState,
    val preferences: Preferences,
    private val importer: ForeignImporter,
    val exporter: Exporter,
    val permissionHelper: PermissionHelper,
    val processKeeper: ProcessKeeper,
    val environment: Environment,
    val nativeDataImporter: NativeDataImporter,
    val userDAO: UserDAO,
    val repositories: Repositories,
    val firebase: Firebase,
    val injector: DirectDI
) : EventComposer<SettingsEvent> {
    /**
     * Returns a list rather than one use case so that unhandled events can yield an empty list;
     * each handled branch yields exactly one element. Toggle branches read the current preference
     * and negate it, so the same toggle fired twice restores the original value, while Set
     * branches copy the value carried by the event.
     */
    override fun toUseCase(event: SettingsEvent): List<UseCase> {
        val di = injector
        return when (event) {
            is SetDefaultTabEvent -> listOf(editPreference { it.homeAsDefaultTab = !event.plannerAsDefaultTab;  listOf("timelineAsDefaultTab")})
            is ToggleAutoTagLocationEvent -> listOf(editPreference {it.autoAddLocation = !it.autoAddLocation; listOf("autoAddLocation")})
            is ToggleFlashBackEvent -> listOf(editPreference {it.flashback = !it.flashback; listOf("flashback")})
            is ToggleHideEmptyAllDayBlockEvent -> listOf(editPreference {it.hideEmptyAllDayBlock = !it.hideEmptyAllDayBlock; listOf("hideEmptyAllDayBlock")})
            is SetUse24HourFormatEvent -> listOf(editPreference{it.use24HourFormat = event.value; listOf("use24HourFormat")})
            is ToggleTodosOfTheDayEvent -> listOf(editPreference{it.todosOfTheDay = !it.todosOfTheDay; listOf("todosOfTheDay")})
            is ToggleDailyReminderEvent -> listOf(editPreference{it.dailyReminder = !it.dailyReminder; listOf("dailyReminder")})
            is ToggleWeeklyStatisticsEvent -> listOf(editPreference{it.weeklyStatistics = !it.weeklyStatistics; listOf("weeklyStatistics")})
            is ToggleMonthlyStatisticsEvent -> listOf(editPreference{it.monthlyStatistics = !it.monthlyStatistics; listOf("monthlyStatistics")})
            is ToggleLockScreenUseFingerPrintEvent -> listOf(editPreference{it.unlockByFingerprint = !it.unlockByFingerprint; listOf("use_fingerprint")})
            is SetDailyReminderTimeEvent -> {
                // Unlike the editPreference branches, this builds a new value with copy, changing
                // only dailyReminderTime, and hands it to a use case that also receives
                // repositories.
                listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) {
                    // The event's time is converted with toLocalTime before it is stored.
                    it.copy(dailyReminderTime = event.localTime.toLocalTime())
                })
            }

            is SetLanguageEvent -> {
                // 先在平台层应用语言覆盖，再保存到偏好设置
                AppLocaleOverride.apply(event.languageCode)
                // The preference edit is only returned here and runs later, so the locale override
                // above takes effect before the new language is saved.
                listOf(editPreference {it.language = event.languageCode; listOf("language")})
            }
            is SetDefaultEntryColorEvent -> listOf(editPreference { it.defaultEntryColor = event.color?.toColor(); listOf("defaultEntryColor") })
            is SetDefaultEntryColorDarkEvent -> listOf(editPreference { it.defaultEntryColorDark = event.color?.toColor(); listOf("defaultEntryColorDark") })
            is SetWeekStartDayEvent -> listOf(editPreference { it.weekStart = event.weekStart.toWeekDay(); listOf("weekStartSunday") })
            is ToggleThemeModeEvent -> listOf(editPreference {it.themeMode = event.themeMode.toThemeMode(); listOf("themeMode")})
            is SetLockScreenTimeoutEvent -> listOf(editPreference{it.lockTimeout = event.millis; listOf("lockTimeout")})
            is SetLockScreenPinEvent -> {
                // The pin and the lock flag are written in one edit so they cannot disagree: a
                // null pin turns the lock off and any non-null pin turns it on.
                listOf(editPreference {
                    it.lockScreenPin = event.pin
                    it.lockEnabled = event.pin != null
                    // Two names are returned because this one edit changes two preferences.
                    listOf("useLock", "password")
                })
            }
            is SetPlannerDayStartTimeEvent -> listOf(editPreference { it.plannerDayStartTime = event.value.toLocalTime(); listOf("plannerDayStartTime") })
            is ImportFromJourneyEvent -> {
                // For example, an import requested while userViewState.isOnSync is true returns
                // only the wait-for-sync result, and the import use case is never constructed.
                useCaseIfNotOnSync {
                    // The Journey and Day One branches build the same use case and differ only in
                    // the import source object passed as the first argument.
                    SettingsUseCase.ImportFromForeignSource(
                        JourneyImportSource,
                        importer,
                        di.instance(),
                        repositories,
                        processKeeper,
                        environment
                    )
                }
            }
            is ImportFromDayOneEvent -> {
                useCaseIfNotOnSync {
                    SettingsUseCase.ImportFromForeignSource(
                        DayOneImportSource,
                        importer,
                        di.instance(),
                        repositories,
                        processKeeper,
                        environment
                    )
                }
            }
            is ExportToLocalEvent -> {
                useCaseIfNotOnSync {
                    // The two flags from the event are passed through unchanged, deciding whether
                    // missing asset files are downloaded and whether files are included.
                    SettingsUseCase.ExportToLocalStorage(
                        exporter,
                        event.downloadMissingAssetFiles,
                        event.includeFiles,
                        processKeeper,
                        di.instance(),
                        repositories
                    )
                }
            }
            is ImportFromNativeEvent -> {
                useCaseIfNotOnSync {
                    // Three arguments here come from the injector, each resolved by the type the
                    // constructor expects at its position.
                    SettingsUseCase.ImportFromNativeData(
                        nativeDataImporter,
                        di.instance(),
                        processKeeper,
                        userDAO,
                        repositories,
                        environment,
                        firebase,
                        di.instance(),
                        di.instance(),
                    )
                }
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

    /**
     * Takes a lambda rather than a built use case so that nothing is constructed while a sync is
     * in progress.
     */
    private fun useCaseIfNotOnSync(useCase: () -> UseCase): List<UseCase> {
        return if (userViewState.isOnSync) {
            // JustResult wraps a fixed result in a use case so the caller can treat the
            // wait-for-sync request like any other use case.
            listOf(JustResult(RequestWaitForSyncToFinish))
        } else {
            listOf(useCase.invoke())
        }
    }

    /**
     * The edit lambda mutates the given Preferences and returns names for the changed entries;
     * that list goes to EditPreferences along with the edit.
     */
    private fun editPreference(edit: (Preferences) ->List<String>): UseCase {
        // Every preference branch shares these same fixed true and null arguments, so only the
        // lambda differs between them.
        return AppUseCase.EditPreferences(preferences, true, null, edit)
    }
}
