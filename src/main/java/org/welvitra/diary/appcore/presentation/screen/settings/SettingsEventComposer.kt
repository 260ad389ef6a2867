/*
 * Turns each settings event into the list of use cases the screen should run. Preference changes
 * are written at once to the shared Preferences inside toUseCase, and the list holds a
 * DoNothingUseCase in their place. Import and export events become SettingsUseCase objects, which
 * take the collaborators injected into the constructor. A native data import is held back while
 * viewState reports a sync in progress. The when has no else branch, so every new SettingsEvent
 * subtype needs a branch here before the code compiles.
 */
package org.welvitra.diary.appcore.presentation.screen.settings


import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOne
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Journey
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.Importer
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.component.autoAddLocation
import org.welvitra.diary.core.component.dailyReminder
import org.welvitra.diary.core.component.dailyReminderTime
import org.welvitra.diary.core.component.darkMode
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.flashback
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.lockEnabled
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.component.lockTimeout
import org.welvitra.diary.core.component.monthlyStatistics
import org.welvitra.diary.core.component.planningAsDefaultTab
import org.welvitra.diary.core.component.showRecentPhotos
import org.welvitra.diary.core.component.todosOfTheDay
import org.welvitra.diary.core.component.unlockByFingerprint
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.component.weeklyStatistics

/**
 * viewState is read only for the sync check on native import. The other fields are passed through
 * to the use cases or, for preference, edited directly.
 */
class SettingsEventComposer(
	val viewState: SettingsViewState,
	val preference: Preferences,
	private val importer: Importer,
	val exporter: Exporter,
	val permissionHelper: PermissionHelper,
	val processKeeper: ProcessKeeper,
	val environment: Environment,
	val nativeDataImporter: NativeDataImporter,
	val userDAO: UserDAO,
	val repositories: Repositories,
	val firebase: Firebase
) : EventComposer<SettingsEvent> {

	/**
	 * The edit runs right away, so the setting has changed before the caller gets the list back.
	 * DoNothingUseCase only keeps the return type uniform with the other branches.
	 */
	private fun editPreference(edit: (Preferences) -> Unit): UseCase {
		edit.invoke(preference)
		return DoNothingUseCase
	}

	/**
	 * Every branch returns exactly one use case. The Journey and DayOne imports differ only in the
	 * source object passed, and both run on DI.schedulers.sync.
	 */
	override fun toUseCase(event: SettingsEvent): List<UseCase> {
		return when (event) {
			// Each toggle reads the current value and writes its negation, so two identical events
			// in a row restore the original setting.
			TogglePlanningTabAsDefaultEvent -> listOf(
				editPreference { it.planningAsDefaultTab = !it.planningAsDefaultTab }
			)
			ToggleShowRecentPhotosEvent -> listOf(
				editPreference { it.showRecentPhotos = !it.showRecentPhotos }
			)
			ToggleAutoTagLocationEvent -> listOf(
				editPreference { it.autoAddLocation = !it.autoAddLocation }
			)
			ToggleFlashBackEvent -> listOf(
				editPreference { it.flashback = !it.flashback }
			)
			ToggleTodosOfTheDayEvent -> listOf(
				editPreference { it.todosOfTheDay = !it.todosOfTheDay }
			)
			ToggleDailyReminderEvent -> listOf(
				editPreference { it.dailyReminder = !it.dailyReminder }
			)
			ToggleWeeklyStatisticsEvent -> listOf(
				editPreference { it.weeklyStatistics = !it.weeklyStatistics }
			)
			ToggleMonthlyStatisticsEvent -> listOf(
				editPreference { it.monthlyStatistics = !it.monthlyStatistics }
			)
			ToggleLockScreenUseFingerPrintEvent -> listOf(
				editPreference { it.unlockByFingerprint = !it.unlockByFingerprint }
			)
			is SetDailyReminderTimeEvent -> listOf(
				editPreference { it.dailyReminderTime = event.localTime }
			)
			is SetLanguageEvent -> listOf(
				editPreference { it.language = event.languageCode }
			)
			is SetDefaultEntryColorEvent -> listOf(
				editPreference { it.defaultEntryColor = event.color }
			)
			is SetDefaultEntryColorDarkEvent -> listOf(
				editPreference { it.defaultEntryColorDark = event.color }
			)
			is SetWeekStartDayEvent -> listOf(
				editPreference { it.weekStartSunday = event.startOnSunday }
			)
			// The dark mode toggle follows the same read-and-negate pattern, so it never sets an
			// absolute value.
			ToggleDarkThemeEvent -> listOf(
				editPreference { it.darkMode = !it.darkMode }
			)
			is SetLockScreenTimeoutEvent -> listOf(
				editPreference { it.lockTimeout = event.millis }
			)
			is SetLockScreenPinEvent -> listOf(
				editPreference {
					// The pin and the lock flag are written in the same edit so they never
					// disagree.
					it.lockScreenPin = event.pin
					// A null pin clears the pin and turns the lock off. Any non-null pin, such as
					// "1234", turns it on.
					it.lockEnabled = event.pin != null
				}
			)
			is ImportFromJourneyEvent -> listOf(
				SettingsUseCase.ImportFromForeignSource(
					Journey,
					importer,
					event.data,
					processKeeper,
					DI.schedulers.sync,
					environment
				)
			)
			is ImportFromDayOneEvent -> listOf(
				SettingsUseCase.ImportFromForeignSource(
					DayOne,
					importer,
					event.data,
					processKeeper,
					DI.schedulers.sync,
					environment
				)
			)
			is ExportToLocalEvent -> listOf(
				SettingsUseCase.ExportToLocalStorage(
					exporter,
					event.downloadMissingPhotos,
					processKeeper,
					permissionHelper
				)
			)
			is ImportFromNativeEvent -> {
				// While a sync runs, no import is started. The branch instead emits
				// RequestWaitForSyncToFinish straight to the result composer, and a later event
				// has to retry the import.
				if (viewState.isOnSync()) listOf(
					JustResult(RequestWaitForSyncToFinish)
				)
				else listOf(SettingsUseCase.ImportFromNativeData(
					nativeDataImporter,
					event.inputStream,
					processKeeper,
					userDAO,
					repositories,
					environment,
					firebase
				))
			}
		}
	}
}
