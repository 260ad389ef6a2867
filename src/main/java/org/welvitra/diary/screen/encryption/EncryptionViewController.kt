/*
 * Runs the encryption settings screen. Click handlers check premium status and the loaded
 * `viewState.info`, then either fire events or show dialogs. `render` turns each
 * `EncryptionViewState` into text, switch and dialog updates. The encrypt-all and decrypt-all
 * operations share one loading dialog: `render` opens it while syncing, writes progress into it,
 * and closes it on success or on a handled enabling error. Passphrases are length-checked here
 * before any `SetPassphraseEvent` is sent.
 */
package org.welvitra.diary.screen.encryption

import android.os.Bundle
import kotlinx.android.synthetic.main.vc_encryption.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.operation.NeedEncryptionKeyException
import org.welvitra.diary.appcore.business.operation.encryption.HasDevicesNotReadyForEncryption
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.AnalyticsImpl
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toast
import kotlin.math.min

class EncryptionViewController: BaseActivity<EncryptionViewState, EncryptionCoordinator, EncryptionEvent, EncryptionInjector, EncryptionInjectorHolder>(){
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EncryptionInjector {
        // The module receives the same `userScopeInjector` as the builder, so both see the same
        // user scope.
        return DaggerEncryptionInjector
                .builder()
                .userScopeInjector(userScopeInjector)
                .encryptionModule(EncryptionModule(userScopeInjector))
                .build()
    }

    override val layoutRes: Int = R.layout.vc_encryption

    override val injectorHolderClass: Class<EncryptionInjectorHolder> = EncryptionInjectorHolder::class.java

    override fun inject(injector: EncryptionInjector) {
        injector.inject(this)
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // Clicks do nothing while `info` is null, which `render` shows as still calculating.
        // Non-premium users get an upgrade prompt, and toggling is refused until a passphrase is
        // set.
        enable.onClick() {
            if (PreferenceImpl.isPremium) {
                val info = viewState.info
                if (info != null) {
                    if (info.setupProperly) {
                        // Fires the opposite of the current state: an enabled screen sends
                        // `DisableEvent`, a disabled one sends `EnableEvent`.
                        fireEvent(if (info.enabled) DisableEvent else EnableEvent)
                    } else {
                        Dialog.notifySimple(this, null, getString(R.string.encryption_please_set_passphrase_first))
                    }
                }
            } else {
                Dialog.upgradeToPremiumSimple(this)
            }
        }

        encryptAll.onClick() {
            val info = viewState.info
            if (info != null) {
                // Encrypting everything needs encryption both enabled and set up; the confirm
                // dialog gates the event.
                if (info.enabled && info.setupProperly) {
                    Dialog.confirm(this) { fireEvent(EncryptAllDataEvent) }
                } else{
                    Dialog.notifySimple(this, null, getString(R.string.encryption_please_enable_encryption_first))
                }
            }
        }

        reverseAndDisable.onClick() {
            val info = viewState.info
            // There is no premium check here. Without loaded info or a set passphrase the click is
            // silently ignored.
            if (info != null) {
                if (info.setupProperly) {
                    Dialog.confirm(this) { fireEvent(DecryptAllAndClearAllEncryptionSettingsEvent) }
                }
            }
        }

        passphrase.onClick() {
            if (PreferenceImpl.isPremium) {
                val info = viewState.info
                if (info != null) {
                    // Once a passphrase exists the user picks check or change; otherwise the click
                    // goes straight to setting one.
                    if (info.setupProperly) {
                        Dialog.actionOnItemDialog(this, null, listOf(DialogAction(R.string.encryption_check_passphrase) { showCheckPassphraseDialog() },
                                DialogAction(R.string.encryption_change_passphrase) { showSetPassphraseDialog() }))

                    } else {
                        showSetPassphraseDialog()
                    }
                }
            } else {
                Dialog.upgradeToPremiumSimple(this)
            }
        }
    }

    override fun render(state: EncryptionViewState) {
        if (state.renderContent) {
            // A null `info` shows the calculating placeholder instead of a percentage.
            percentageEncrypted.text = state.info?.let { getString(R.string.encryption_percentage, it.percentage.base100Int) }
                    ?: getString(R.string.calculating)
            // The `== true` comparison treats a missing `info` as disabled, so the switch stays
            // unchecked until data arrives.
            enableSwitch.isChecked = state.info?.enabled == true
            passphraseInfo.text = if (state.info?.setupProperly == true) getString(R.string.encryption_passphrase_is_set) else getString(R.string.tap_to_set)
        }
        // Null means there is no check result to report; true or false picks the correct or
        // incorrect notice.
        state.checkPassphraseCorrect?.let {
            Dialog.notifySimple(this, null, getString(if (it) R.string.encryption_passphrase_correct else R.string.encryption_passphrase_incorrect))
        }
        // Either syncing flag opens the shared loading dialog that the progress updates below
        // write into.
        if (state.encryptAllSyncing || state.decryptAllSyncing) {
            Dialog.loadingProgress(getString(R.string.syncing), this)
        }


        state.encryptAllProgress?.let {
            // Capped at 99, so a `base100Int` of 100 still reads 99 until the success branch
            // replaces the text with the completed message.
            Dialog.updateLoadingProgress(getString(R.string.completion_percentage, min(99, it.base100Int)))
        }

        state.decryptAllProgress?.let {
            Dialog.updateLoadingProgress(getString(R.string.completion_percentage, min(99, it.base100Int)))
        }

        // The loading dialog is closed before reacting to the error. Only
        // `HasDevicesNotReadyForEncryption` is handled here; any other error is rethrown out of
        // `render`.
        state.enablingError?.let {
            Dialog.hideLoadingProgress()
            if (it is HasDevicesNotReadyForEncryption) {
                // Only the first device in the list is named and offered for removal through
                // `RemoveDeviceEvent`.
                Dialog.notify(
                        this,
                        title = getString(R.string.must_update_to_newest_app_version_in_all_device),
                        content = getString(R.string.encryption_must_update_to_newest_app_version_in_all_device_information, it.devices.first().displayName),
                        positiveAction = DialogAction.ok {},
                        negativeAction = DialogAction(R.string.remove_device) { fireEvent(RemoveDeviceEvent(it.devices.first())) }
                )
            } else {
                throw it
            }
        }

        if (state.syncAfterDone) {
            Dialog.updateLoadingProgress(getString(R.string.syncing))
        }

        // Either success flag finishes the loading dialog, but only the encrypt-all success is
        // logged to analytics.
        if (state.encryptAllSuccess || state.decryptAllSuccess) {
            Dialog.loadingProgressDone(getString(R.string.completed))
        }

        if (state.encryptAllSuccess) {
            AnalyticsImpl.logEvent("encrypt_all")
        }
    }

    private fun showCheckPassphraseDialog() {
        Dialog.inputVerySimple(this, { fireEvent(CheckPassphraseEvent(it)) }, getString(R.string.encryption_check_passphrase))
    }

    private fun showSetPassphraseDialog() {
        Dialog.inputVerySimple(this, { setPassphrase(it) }, getString(R.string.set_encryption_passphrase))
    }

    private fun setPassphrase(passphrase: String) {
        // A 7-character passphrase gets the minimum-length notice; an 8-character one is sent to
        // the coordinator.
        if (passphrase.length >= 8) {
            fireEvent(SetPassphraseEvent(passphrase))
        } else {
            Dialog.notifySimple(this, null, getString(R.string.set_passphrase_must_have_8_or_more_characters))
        }
    }

    override fun handleError(error: Throwable) {
        // `NeedEncryptionKeyException` ends as a generic error toast; every other error is
        // rethrown.
        when(error) {
            is NeedEncryptionKeyException -> {
                toast(R.string.error)
            }
            else -> throw error
        }
    }
}
