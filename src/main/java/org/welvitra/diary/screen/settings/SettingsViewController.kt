/*
 * Drives the diary's settings screen as an activity built on BaseActivity, with a Dagger injector
 * and a SettingsCoordinator behind it. Click handlers set up in setupViews mostly write straight
 * to preference and then call render(viewState), because render reads those toggles from
 * preference rather than from SettingsViewState. Export and import go the other way: the handlers
 * and handleActivityResult fire SettingsEvent objects through fireEvent. The coordinator's answers
 * come back as state flags that render turns into messages on one shared progress relay.
 * handleError and the passphrase dialog deal with failures and encrypted backups.
 */
package org.welvitra.diary.screen.settings

import android.os.Bundle

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.android.synthetic.main.vc_settings.*

import org.welvitra.diary.R
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.EncryptionUIHelper
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.ThemeChanged
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.operation.FailedToDecryptDataException
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.appcore.component.WriteToFileIOException
import org.welvitra.diary.appcore.data.firebase.FirebaseConnectionFailException
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.screen.setting.ExportToLocalEvent
import org.welvitra.diary.appcore.presentation.screen.setting.ImportFromDayOneEvent
import org.welvitra.diary.appcore.presentation.screen.setting.ImportFromDiaroEvent
import org.welvitra.diary.appcore.presentation.screen.setting.ImportFromJourneyEvent
import org.welvitra.diary.appcore.presentation.screen.setting.ImportFromNativeEvent
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsEvent
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState
import org.welvitra.diary.appcore.presentation.screen.setting.UIImportStatus
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.exportPdf.ExportPDFViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.screen.settings.setPassword.SetPasswordViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.IndeterminateProgress
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getInputStream
import org.welvitra.diary.utils.extensionFunction.launchActivityIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toast

class SettingsViewController: BaseActivity<SettingsViewState, SettingsCoordinator, SettingsEvent, SettingsInjector, SettingsInjectorHolder>() {

    override val layoutRes = R.layout.vc_settings

    override val darkTheme = R.style.DarkTheme

    override val injectorHolderClass = SettingsInjectorHolder::class.java

    /**
     * Carries every progress message for both import and export into whichever dialog
     * Dialog.progress opened. A PublishRelay keeps no value, so only messages accepted after a
     * subscriber attaches reach it.
     */
    private val indeterminateProgressRelay = PublishRelay.create<IndeterminateProgress>()

    /**
     * Each click handler is attached once here. Most toggles invert a preference flag and call
     * render(viewState), which copies every flag back onto its switch.
     */
    override fun setupViews() {
        // The chosen timeout is stored in milliseconds, one of the six values offered by
        // showLockTimeoutDialog. render maps only those six values to text.
        timeout.onClick {
            showLockTimeoutDialog {
                preference.lockTimeout = it
            }
        }

        setPassword.onClick {
            // lockEnabled picks the dialog, so a user who already has a password gets the change
            // flow instead of the set flow.
            if (preference.lockEnabled) {
                showChangePasswordDialog()
            } else {
                showSetPasswordDialog()
            }
        }
        // Does nothing while no lock is set; render also disables the matching label in that case.
        removePassword.onClick {
            if (preference.lockEnabled) {
                showRemovePasswordDialog()
            }
        }
        // Only flips the fingerprint flag while the lock is on. The switch shows checked only when
        // both flags are true.
        useFingerPrint.onClick {
            if (preference.lockEnabled) {
                preference.unlockByFingerprint = !preference.unlockByFingerprint
            }
        }
        darkMode.onClick {
            // Non-premium users get only the upgrade dialog, and the theme is left unchanged.
            if (preference.premium) {
                toggleDarkMode()
            } else {
                Dialog.upgradeToPremiumSimple(this)
            }
        }
        planningAsDefaultTab.onClick {
            preference.planningAsDefaultTab = !preference.planningAsDefaultTab
            render(viewState)
        }
        showRecentPhotos.onClick {
            preference.showRecentPhotos = !preference.showRecentPhotos
            render(viewState)
        }
        hideTodosIfEmpty.onClick {
            preference.hideTodosIfEmpty = !preference.hideTodosIfEmpty
            render(viewState)
        }
        autoAddLocation.onClick {
            preference.autoAddLocation = !preference.autoAddLocation
            render(viewState)
        }
        flashback.onClick {
            preference.flashback = !preference.flashback
            render(viewState)
        }
        todosOfTheDay.onClick {
            preference.todosOfTheDay = !preference.todosOfTheDay
            render(viewState)
        }
        dailyReminder.onClick {
            preference.dailyReminder = !preference.dailyReminder
            render(viewState)
        }
        weeklyStatistics.onClick {
            preference.weeklyStatistics = !preference.weeklyStatistics
            render(viewState)
        }
        monthlyStatistics.onClick {
            preference.monthlyStatistics = !preference.monthlyStatistics
            render(viewState)
        }
        dailyReminderTime.onClick {
            // The picked time is saved before re-rendering, so dailyReminderTimeValue shows the
            // new value formatted by format().
            DateAndTimePicker.pickTime(this, preference.dailyReminderTime).subscribe {
                preference.dailyReminderTime = it
                render(viewState)
            }
        }
        account.onClick {
            // A non-null email in the view state opens account settings. Without one the user is
            // pointed to sign in, and render shows the anonymous label.
            if (viewState.email != null) Navigator.openAccountSettings(this)
            else Dialog.recommendUserToSignIn(this)
        }
        language.onClick {
            // Saves "en" or null. render shows "English" for any non-null language, so only these
            // two choices display correctly. Both choices end in the restart notice.
            Dialog.actionOnItemDialog(this, null,
                    listOf(
                            DialogAction("English") {
                                preference.language = "en"
                                showRestartAppNotice()
                            },
                            DialogAction(R.string.default_value) {
                                preference.language = null
                                showRestartAppNotice()
                            }
                    ))
        }
        exportPDF.onClick {
            addToAutoThrowWhenDestroyed(ExportPDFViewController.startForAllEntries(this))
        }
        importData.onClick {
            // The picked file comes back through handleActivityResult. There the request type
            // selects which import event is fired.
            ActivityRequest.PickBackupFile().start(AbstractContext.from(this))
        }
        importFromJourney.onClick {
            ActivityRequest.PickJourneyFile().start(AbstractContext.from(this))
        }
        importFromDayOne.onClick {
            ActivityRequest.PickDayOneFile().start(AbstractContext.from(this))
        }
        importFromDiaro.onClick {
            ActivityRequest.PickDiaroFile().start(AbstractContext.from(this))
        }
        exportData.onClick {
            // Both answers start the export. The flag passed to ExportToLocalEvent is true only
            // when the user agrees to download missing photos.
            Dialog.yesNo(this, getString(R.string.download_missing_photos),
                    { fireEvent(ExportToLocalEvent(true)) },
                    { fireEvent(ExportToLocalEvent(false)) })
        }
        defaultEntryColor.onClick {
            // After a colour is picked it is saved, and ThemeChanged goes onto AppEventBus so that
            // subscribers can restyle. The dark-theme colour below follows the same path with its
            // own preference.
            ColorPickerViewController.newInstantNoPremiumRequired(null, preference.defaultEntryColor).start(this).subscribe {
                preference.defaultEntryColor = it
                notifyThemeChanged()
            }
        }
        defaultEntryColorDark.onClick {
            ColorPickerViewController.newInstantNoPremiumRequired(null, preference.defaultEntryColorDark).start(this).subscribe {
                preference.defaultEntryColorDark = it
                notifyThemeChanged()
            }
        }
        firstDayOfWeek.onClick {
            // Only weekStartSunday is written here, and render is not called. firstDayOfWeekValue
            // stays unchanged until the next render of content.
            Dialog.actionOnItemDialog(this, getString(R.string.first_day_of_week), listOf(
                DialogAction(R.string.monday) {
                    preference.weekStartSunday = false
                },
                DialogAction(R.string.sunday) {
                    preference.weekStartSunday = true
                }
            ))
        }
    }

    private fun notifyThemeChanged() {
        AppEventBus.fire(ThemeChanged)
    }

    /**
     * Returns no view-event streams. Every event this screen sends goes through fireEvent inside
     * click handlers and activity results.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out SettingsEvent>> = arrayListOf()

    override fun render(state: SettingsViewState) {
        // Settings rows are drawn only when the state asks for content. The flags below are read
        // from preference, while the account text comes from state.email.
        if (state.renderContent) {
            removePasswordText.isEnabled = preference.lockEnabled
            useFingerPrintText.isEnabled = preference.lockEnabled
            // Shows fingerprint unlock as off whenever the lock is disabled, even if
            // unlockByFingerprint is still stored as true.
            useFingerPrintSwitch.isChecked = preference.lockEnabled && preference.unlockByFingerprint
            planningAsDefaultTabSwitch.isChecked = preference.planningAsDefaultTab
            showRecentPhotosSwitch.isChecked = preference.showRecentPhotos
            hideTodosIfEmptySwitch.isChecked = preference.hideTodosIfEmpty
            autoAddLocationSwitch.isChecked = preference.autoAddLocation
            flashbackSwitch.isChecked = preference.flashback
            todosOfTheDaySwitch.isChecked = preference.todosOfTheDay
            weeklyStatisticsSwitch.isChecked = preference.weeklyStatistics
            monthlyStatisticsSwitch.isChecked = preference.monthlyStatistics
            dailyReminderSwitch.isChecked = preference.dailyReminder
            dailyReminderTimeValue.text = preference.dailyReminderTime.format()
            timeout.isEnabled = preference.lockEnabled
            // Must list exactly the values offered in showLockTimeoutDialog. A stored timeout
            // outside those six, for example 2000, reaches the else branch and throws
            // IllegalArgumentException from render.
            timeoutValue.text = when(preference.lockTimeout) {
                1000L -> getString(R.string.lock_screen_timeout_1_second)
                30000L -> getString(R.string.lock_screen_timeout_30_seconds)
                60000L -> getString(R.string.lock_screen_timeout_1_minute)
                300000L -> getString(R.string.lock_screen_timeout_5_minutes)
                600000L -> getString(R.string.lock_screen_timeout_10_minutes)
                1800000L -> getString(R.string.lock_screen_timeout_30_minutes)
                else -> throw IllegalArgumentException("when setting text for timeoutValue")
            }
            accountValue.text = state.email ?: getString(R.string.anonymous)
            defaultEntryColorValue.text = Utils.convertColorIntToHex(preference.defaultEntryColor)
            defaultEntryColorDarkValue.text = Utils.convertColorIntToHex(preference.defaultEntryColorDark)
            firstDayOfWeekValue.text = getString(if (preference.weekStartSunday) R.string.sunday else R.string.monday)
            darkModeSwitch.isChecked = preference.darkMode
            languageValue.text = if (preference.language != null) "English" else getString(R.string.default_value)
        }
        // importStatusUpdated implies importStatus is set. A null status here throws at the !!
        // operator.
        if (state.importStatusUpdated) {
            //show progress
            when (val st = state.importStatus!!) {
                is UIImportStatus.Started -> {
                    val title = getString(R.string.import_data)
                    val detail = getString(R.string.preparing_file)
                    // Started opens the progress dialog, and it is the only import branch that
                    // does so. Later statuses just push text into the same relay, so they show up
                    // only in a dialog that is already open.
                    Dialog.progress(this, title, detail, indeterminateProgressRelay)
                }
                is UIImportStatus.OnProgress -> {
                    val message = getString(R.string.import_from_foreign_source_count, st.progress)
                    indeterminateProgressRelay.accept(IndeterminateProgress(message, false))
                }
                is UIImportStatus.Success -> {
                    val message = getString(R.string.import_from_foreign_source_completed, st.source.name)
                    // Success passes true as the second argument. Of the import statuses only
                    // Success does, while OnProgress, Syncing and CleaningUp pass false.
                    indeterminateProgressRelay.accept(IndeterminateProgress(message, true))
                }
                is UIImportStatus.Syncing -> {
                    indeterminateProgressRelay.accept(IndeterminateProgress(getString(R.string.syncing), false))
                }
                is UIImportStatus.CleaningUp -> {
                    indeterminateProgressRelay.accept(IndeterminateProgress(getString(R.string.cleaning_up), false))
                }
            }
        }
        // Opens the export dialog. The preparing, exporting, completed and error branches below
        // feed it through the shared relay, and completion and both error cases pass true.
        if (state.exportToLocalGettingFile) {
            val title = getString(R.string.exporting_file)
            val detail = getString(R.string.please_wait)
            Dialog.progress(this, title, detail, indeterminateProgressRelay)
        }
        state.exportToLocalPreparingPhotos?.let {
            val message = getString(R.string.preparing_photos, it)
            indeterminateProgressRelay.accept(IndeterminateProgress(message, false))
        }
        if (state.exportToLocalExporting) {
            val message = getString(R.string.exporting)
            indeterminateProgressRelay.accept(IndeterminateProgress(message, false))
        }
        if (state.exportToLocalCompleted) {
            val message = getString(R.string.successfully_export_to, getString(R.string.download_folder))
            indeterminateProgressRelay.accept(IndeterminateProgress(message, true))
        }
        state.exportToLocalError?.let {
            // A FirebaseConnectionFailException gets its own server-connection message. Every
            // other export error shows the generic error text.
            when (it) {
                is FirebaseConnectionFailException -> {
                    val message = getString(R.string.cant_connect_to_server)
                    indeterminateProgressRelay.accept(IndeterminateProgress(message, true))
                }
                else -> {
                    val message = getString(R.string.error)
                    indeterminateProgressRelay.accept(IndeterminateProgress(message, true))
                }
            }
        }
        // Errors from the other diary apps' imports are only logged. Unlike the native-import
        // errors below, they reach the user as no message from this method.
        state.foreignImportError?.let { logException(it) }
        state.importNativeError?.let {
            // A backup that cannot be decrypted is reported in the progress dialog. Any other
            // native-import error is logged and then rethrown out of render.
            when(it) {
                is FailedToDecryptDataException -> {
                    indeterminateProgressRelay.accept(IndeterminateProgress(getString(R.string.cant_import_encrypted_data_without_a_passphrase), true))
                }
                else -> {
                    logException(it)
                    throw it
                }
            }
        }
    }

    override fun handleActivityResult(result: ActivityResult) {
        // Results that are not successful are ignored. For the four picker results the URI is
        // required, and a null one throws at the !! operator.
        if (result.isSuccess()) {
            loge { "SettingsViewController handleActivityResult: $result" }
            when(result) {
                is ActivityResult.PickBackupFile -> {
                    // This branch opens the stream with the application context, while the other
                    // pickers use the activity.
                    val inputStream = result.uri!!.getInputStream(getAppContext())
                    fireEvent(ImportFromNativeEvent(inputStream))
                }
                is ActivityResult.PickJourneyFile -> {
                    // Only the Journey branch turns FileNotFoundException into a toast. In the Day
                    // One, Diaro and backup branches the exception propagates out of this method.
                    try {
                        val inputStream = result.uri!!.getInputStream(this)
                        fireEvent(ImportFromJourneyEvent(inputStream))
                    } catch (e: FileNotFoundException) {
                        toast("Error: file not found")
                    }
                }
                is ActivityResult.PickDayOneFile -> {
                    val inputStream = result.uri!!.getInputStream(this)
                    fireEvent(ImportFromDayOneEvent(inputStream))
                }
                is ActivityResult.PickDiaroFile -> {
                    // A Diaro URI whose text contains "auto" is refused with an explanatory
                    // dialog, and no import event is fired for it.
                    if (result.uri?.toString()?.contains("auto") == true) {
                        Dialog.notify(this,
                                getString(R.string.cant_import_from_diaro_auto_backup_file),
                                getString(R.string.cant_import_from_diaro_auto_backup_file_detail),
                                {})
                    } else {
                        val inputStream = result.uri!!.getInputStream(this)
                        fireEvent(ImportFromDiaroEvent(inputStream))
                    }
                }
                else -> {}
            }
        }
    }

    override fun handleError(error: Throwable) {
        // IOException and WriteToFileIOException are turned into a toast and reported to
        // CrashReporter. Every other error is rethrown.
        when(error) {
            is IOException -> {
                toast("Not enough space!")
                CrashReporter.logException(error)
            }
            is WriteToFileIOException -> {
                toast("Error when writing file")
                CrashReporter.logException(error)
            }
            else -> throw error
        }
    }

    /**
     * Builds the screen's Dagger component from the user-scope injector. SettingsModule receives
     * the repository provider and the passphrase function from EncryptionUIHelper.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): SettingsInjector = DaggerSettingsInjector.builder()
            .userScopeInjector(userScopeInjector)
            .settingsModule(SettingsModule(userScopeInjector.repositoryProvider(), EncryptionUIHelper.getPassphraseFunc(this)))
            .build()

    /**
     * Returns a Maybe that shows the passphrase dialog only when subscribed. It succeeds with the
     * accepted passphrase, or completes empty if the dialog is cancelled.
     */
    private val passphraseProvider: (userInfo: UserInfoFB) -> Maybe<String> = { userInfo ->
        loge { "SettingsViewController getPassphrase: " }
        Maybe.create<String> { emitter ->
            showPassphraseDialog(userInfo, { result ->
                emitter.onSuccess(result)
            }, {
                emitter.onComplete()
            })
        }
    }

    // Asks for the passphrase again until it is correct or the dialog is cancelled
    private fun showPassphraseDialog(b: UserInfoFB, c: (String) -> Unit, d: () -> Unit) {
        // The passphrase entered is checked by CheckPassphraseOperation against b's encrypted key,
        // encrypted uid and uid. If either encrypted field is null, the !! operators throw. On a
        // match c receives the text, and cancelling calls d.
        loge { "SettingsViewController dialogGetPassphrase: " }
        Dialog.inputSimpleCustomView(this,
                getString(R.string.encryption_passphrase),
                getString(R.string.encryption_passphrase),
                null,
                { str: String ->
                    if (CheckPassphraseOperation(str, b.passphraseEncryptedKey!!, b.encryptedUid!!, b.uid).run()) {
                        c(str)
                    } else {
                        Dialog.notify(this,
                                null,
                                getString(R.string.encryption_passphrase_incorrect),
                                DialogAction.ok {
                                    // After the user confirms the incorrect-passphrase notice, the
                                    // same dialog reopens with the same callbacks. Each retry
                                    // therefore nests one more call.
                                    showPassphraseDialog(b, c, d)
                                }
                        )
                    }
                },
                { d() })
    }

    override fun inject(injector: SettingsInjector) = injector.inject(this)

    /**
     * Each action hands function a duration in milliseconds; the label beside it names that
     * duration, for example 30000L for thirty seconds. The list must stay in step with the when in
     * render.
     */
    private fun showLockTimeoutDialog(function: (Long) -> Unit) {
        Dialog.actionOnItemDialog(this,
                getString(R.string.lock_screen_timeout),
                listOf(DialogAction(getString(R.string.lock_screen_timeout_1_second), { function(1000L) }),
                DialogAction(getString(R.string.lock_screen_timeout_30_seconds),{ function(30000L) }),
                DialogAction(getString(R.string.lock_screen_timeout_1_minute),{ function(60000L) }),
                DialogAction(getString(R.string.lock_screen_timeout_5_minutes),{ function(300000L) }),
                DialogAction(getString(R.string.lock_screen_timeout_10_minutes),{ function(600000L) }),
                DialogAction(getString(R.string.lock_screen_timeout_30_minutes),{ function(1800000L) })
        ))
    }

    private fun showRestartAppNotice() {
        // The notice's action ends the whole process with System.exit(0) once it runs, so the
        // saved language takes effect only on the next launch.
        Dialog.notify(this, null, getString(R.string.restart_app_to_apply_change), {
            System.exit(0)
        })
    }

    private fun showChangePasswordDialog() {
        // The argument passed to newInstance is the only difference between this method and the
        // two that follow. Each one gets a fresh successfulSJ before showing the dialog under its
        // own fragment tag.
        val controller = SetPasswordViewController.newInstance(2)
        controller.successfulSJ = PublishSubject.create()
        controller.show(supportFragmentManager, "changePassword")
    }

    private fun showSetPasswordDialog() {
        val controller = SetPasswordViewController.newInstance(1)
        controller.successfulSJ = PublishSubject.create()
        controller.show(supportFragmentManager, "setPassword")
    }

    private fun showRemovePasswordDialog() {
        val controller = SetPasswordViewController.newInstance(3)
        controller.successfulSJ = PublishSubject.create()
        controller.show(supportFragmentManager, "removePassword")
    }

    private fun toggleDarkMode() {
        // The new value is the inverse of PreferenceImpl.darkMode, and it is written through
        // preference. The screen then starts MainViewController and finishes itself, so the new
        // setting is picked up by newly created activities.
        preference.darkMode = !PreferenceImpl.darkMode
        startActivity(launchActivityIntent(MainViewController::class.java))
        finish()
    }
}
