/*
 * Runs the account settings screen: click handlers set up in setupViews either act directly
 * (sign-out, sync, toggles, navigation) or send events to the coordinator, and render reacts to
 * the state that comes back. Setting a password sends SetPasswordEvent. If the state then asks for
 * reauthentication, the screen requests a Google account and gets its id token in
 * handleActivityResult. It then runs ReauthenticateSubscriber and fires ReauthenticateSuccessEvent
 * when that succeeds. A loading dialog covers the time from the account request until
 * reauthentication succeeds or fails. inject must run before any reauthentication request, because
 * it builds the sign-in client that the request uses.
 */
package org.welvitra.diary.screen.settings.account

import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.view.MenuItem
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.drive.Drive
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Completable

import kotlinx.android.synthetic.main.account_settings_view.*

import org.welvitra.diary.R
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.purchase.PurchaseViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.openLink
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toast

class AccountSettingsViewController : BaseActivity<AccountSettingsViewState, AccountSettingsCoordinator, AccountSettingsEvent, AccountSettingsInjector, AccountSettingsInjectorHolder>() {

    override val layoutRes = R.layout.account_settings_view

    override val injectorHolderClass = AccountSettingsInjectorHolder::class.java

    /**
     * Only inject assigns this. requestGoogleAccount reads it, so a reauthentication request made
     * before injection would throw an uninitialized-property error.
     */
    private lateinit var signInClient: GoogleSignInClient

    override fun setupViews() {
        logout.onClick {
            // Confirming only signs out of Firebase. This handler neither closes the screen nor
            // clears any preferences.
            MaterialDialog.Builder(this)
                    .title(R.string.log_out)
                    .content(R.string.are_you_sure_log_out)
                    .positiveText(R.string.log_out)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ ->
                        FirebaseAuth.getInstance().signOut()
                    }
                    .show()
        }

        setPassword.onClick {
            // Users without premium get the upgrade dialog instead of the password input.
            if (PreferenceImpl.isPremium) {
                val title = getString(R.string.set_password_hint)
                Dialog.input(
                        context = this,
                        hint = title,
                        doOnComplete = { string ->
                            if (string.length >= 8) {
                                // Only passwords of 8 or more characters reach the coordinator as
                                // SetPasswordEvent. A 7-character entry gets a notice and no
                                // event.
                                fireEvent(SetPasswordEvent(string))
                            } else {
                                Dialog.notifySimple(
                                        this,
                                        null,
                                        getString(R.string.set_password_must_have_8_or_more_characters)
                                )
                            }
                        },
                        negativeAction = DialogAction.cancel(),
                        doNotAutoDismiss = false,
                        allowEmpty = false,
                        isPassword = true
                )
            } else {
                Dialog.upgradeToPremiumSimple(this)
            }
        }

        encryption.onClick {
            Navigator.encryption(this)
        }

        sync_all.onClick {
            // Uses the application-wide user-scope injector instead of this screen's injector.
            // SyncAll therefore gets the same sync object whose isOnSync state is checked below.
            val injector = (MyApplication.getContext() as MyApplication).userScopeInjector
            injector.sync().let { sync ->
                if (!sync.isOnSync()) {
                    // The subscription is not kept, so the sync keeps running on its own after
                    // this screen closes. The dialog below only confirms that it started.
                    SyncUseCase.SyncAll(
                            sync = sync,
                            userDAO = injector.userDAO(),
                            scheduler = injector.schedulers().sync,
                            repositories = injector.repositoryProvider(),
                            environment = injector.environment(),
                            preference = injector.preferenceEditor()
                    ).execute().subscribe()

                    val title = getString(R.string.sync_all_started)

                    Dialog.notify(
                            context = this,
                            title = null,
                            content = title
                    )
                } else {
                    // Tapping again while a sync is running only shows this toast and starts no
                    // second SyncAll.
                    val toast = Toast.makeText(this, R.string.sync_already_started, Toast.LENGTH_SHORT )
                    toast.show()
                }
            }
        }

        joinFacebookGroup.onClick {
            // Premium status here comes from the injector's preference, while setPassword reads
            // PreferenceImpl.isPremium.
            if (org.welvitra.diary.utils.extensionFunction.getInjector().preference().isPremium) {
                Dialog.facebookGroup(
                        context = this,
                        preference = org.welvitra.diary.utils.extensionFunction.getInjector().preferenceEditor()
                )
            } else {
                Dialog.upgradeToPremium(
                        context = this,
                        text = getString(R.string.join_the_facebook_vip_group_content),
                        negativeAction = DialogAction.cancel()
                )
            }
        }

        wifi_only.onClick {
            // Flips the stored flag and treats a missing value as true, so the first tap writes
            // false. updateViews then redraws the switch from the stored value.
            preference.setBoolean("wifi_only", !preference.getBoolean("wifi_only", true))
            updateViews()
        }

        manageSubscription.onClick(action = {
            PurchaseViewController.start(this)
        })
    }

    override fun render(state: AccountSettingsViewState) {
        // The views are refreshed on every render, before the one-shot flags below are handled.
        updateViews()

        if (state.setPasswordSuccess) {
            val title = getString(R.string.set_password_success)
            Dialog.notify(
                    context = this,
                    title = null,
                    content = title,
                    positiveAction = DialogAction(
                            R.string.get_desktop_app,
                            { openLink(this, "https://app.example") }
                    ),
                    negativeAction = DialogAction.cancel()
            )
        }

        if (state.setPasswordError) {
            // A failed password set shows the same log-in-again notice as a failed
            // reauthentication.
            showReauthenticateFailure()
        }

        if (state.requestReauthenticate) {
            // Starts the Google account flow; its result arrives in handleActivityResult.
            requestGoogleAccount()
        }
    }

    override fun handleActivityResult(result: ActivityResult) {
        if (result is ActivityResult.GetGoogleAccount) {
            // If the account or its id token is missing, the flow ends here: the loading dialog
            // opened by requestGoogleAccount is hidden and the user is asked to try again.
            result.account?.idToken?.let { idToken ->
                reauthenticate(idToken)
            } ?: run {
                hideLoadingDialog()
                toast(this, R.string.please_try_again)
            }
        }
    }

    /**
     * Errors reaching this screen are shown to the user as a toast, not rethrown.
     */
    override fun handleError(error: Throwable) {
        // Errors with no message fall back to their toString text.
        toast(this, error.message ?: error.toString())
    }

    override val darkTheme = R.style.DarkTheme

    private fun showReauthenticateFailure() {
        val title = getString(R.string.set_password_failed_request_log_in)
        Dialog.notifySimple(
                this,
                null,
                title
        )
    }

    private fun requestGoogleAccount() {
        ActivityRequest.GetGoogleAccount(signInClient).start(AbstractContext.from(this))
        // The dialog stays up until handleActivityResult or reauthenticate hides it.
        showLoadingDialog()
    }

    private fun reauthenticate(idToken: String) {
        // Results are moved to the main scheduler before any dialog is touched. On success,
        // ReauthenticateSuccessEvent lets the coordinator go on; on failure, the log-in-again
        // notice is shown.
        Completable.create(ReauthenticateSubscriber(idToken))
                .observeOn(schedulers.main)
                .subscribe({
                    fireEvent(ReauthenticateSuccessEvent)
                    hideLoadingDialog()
                }, {
                    hideLoadingDialog()
                    showReauthenticateFailure()
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                ActivityCompat.finishAfterTransition(this)
            }
        }
        // Every item is reported as handled, but only the home item has an action: it finishes
        // with the exit transition.
        return true
    }

    private fun updateViews() {
        // If no email is stored, the lookup gives null and the field shows blank.
        account_des!!.text = preference.getString("current_user_email", null)
        // The default of true matches the one the wifi_only toggle uses, so the switch and the
        // toggle agree before any value is stored.
        wifi_only_switch!!.isChecked = preference.getBoolean("wifi_only", true)
    }

    override fun getInjector(
            userScopeInjector: UserScopeInjector,
            bundle: Bundle
    ): AccountSettingsInjector {
        // The screen's module gets the same user-scope injector that the component does.
        return DaggerAccountSettingsInjector.builder()
                .userScopeInjector(userScopeInjector)
                .accountSettingsModule(AccountSettingsModule(userScopeInjector))
                .build()
    }

    override fun inject(injector: AccountSettingsInjector) {
        injector.inject(this)

        // The id token requested with the web client id is the one handleActivityResult passes to
        // reauthenticate. Drive file and app-folder scopes are requested as well.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_clien_id))
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build()

        signInClient = GoogleSignIn.getClient(this, options)

    }

}
