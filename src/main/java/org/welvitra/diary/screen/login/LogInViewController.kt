/*
 * Runs the log-in screen as an Activity whose mode (sign in, sign out, or link an anonymous
 * account) comes from the intent's "mode" extra, which the Dagger injector turns into the view
 * state's mode. The buttons start a Google account pick or an anonymous Firebase sign-in. The
 * picked account comes back through handleActivityResult, which, depending on the mode, either
 * signs in to Firebase or links the current Firebase user to it. Every successful Firebase result
 * is sent to the coordinator as LogInSuccessEvent. render then reacts to the new state by
 * rebuilding the user scope and opening the main screen, signing out of Google, or starting the
 * account pick. signInClient is built in inject, so inject has to run before any Google request or
 * sign-out.
 */
package org.welvitra.diary.screen.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.drive.Drive
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Maybe
import org.welvitra.diary.R
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInEvent
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInSuccessEvent
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState
import org.welvitra.diary.appcore.presentation.screen.logIn.SignOutSuccessEvent
import org.welvitra.diary.dagger2.app.AppScopeInjector
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.launchActivityIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toastLong
import org.welvitra.diary.utils.extensionFunction.visible
import component.auth.SignInProvider

class LogInViewController: BaseActivity<LogInViewState, LogInCoordinator, LogInEvent, LogInInjector, LogInInjectorHolder>() {

    override val layoutRes = R.layout.activity_login_view

    override val injectorHolderClass = LogInInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        //set full screen
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Glide decodes the drawable off the UI thread and sets it on the image view when it is
        // ready.
        Glide.with(this).fromResource().load(R.drawable.login1).into(findViewById<ImageView>(R.id.image))
    }

    override fun setupViews() {
        (requireViewById<LinearLayout>(R.id.button_login_with_google)).onClick() {
            startGetGoogleAccount()
        }
        (requireViewById<TextView>(R.id.not_now)).onClick() {
            showAnonymousSignInDialog()
        }

    }

    /**
     * Errors that reach this handler are rethrown instead of being shown, so they propagate out of
     * the caller.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * Assigned in inject and used by startGetGoogleAccount and signOutGoogle; reading it before
     * inject runs throws UninitializedPropertyAccessException.
     */
    private lateinit var signInClient: GoogleSignInClient

    override fun inject(injector: LogInInjector) {
        injector.inject(this)

        // The ID token requested with this web client ID is what toCredential turns into a
        // Firebase credential; without requestIdToken, idToken would come back null.
        val defaultWebClientId = getString(R.string.web_clien_id)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(defaultWebClientId)
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build()
        signInClient = GoogleSignIn.getClient(this, gso)

    }

    /**
     * The user scope injector is ignored because this screen runs before a user exists, so the
     * injector is built from the application scope.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): LogInInjector {
        return getInjectorBeforeLoggedIn(org.welvitra.diary.MyApplication.getContext().appScopeInjector, bundle)
    }

    override fun getInjectorBeforeLoggedIn(appScopeInjector: AppScopeInjector, bundle: Bundle): LogInInjector {
        return DaggerLogInInjector.builder()
                .appScopeInjector(appScopeInjector)
                .logInModule(LogInModule(LogInViewState.Mode.fromInt(bundle.getInt("mode", LogInViewState.Mode.SIGN_IN.ordinal))))
                .build()
    }

    override fun handleActivityResult(result: ActivityResult) {
        loge { "LogInViewController handleActivityResult: $result result: ${result.isSuccess()}" }

        // Only the Google account result is handled; any other activity result is ignored.
        when(result) {
            is ActivityResult.GetGoogleAccount -> {
                if (result.isSuccess()) {
                    // A successful result is assumed to carry the account, and the !! throws if it
                    // does not.
                    val account = result.account!!
                    when (viewState.mode) {
                        LogInViewState.Mode.SIGN_IN -> {
                            signInWithGoogle(account)
                        }
                        LogInViewState.Mode.LINK_ANONYMOUS -> {
                            linkWithGoogle(account)
                        }
                        else -> throw IllegalArgumentException("Get google account for mode: ${viewState.mode}")
                    }
                } else {
                    // Hides the loading dialog that startGetGoogleAccount showed before the picker
                    // opened.
                    hideLoadingDialog()
                    val errorMessage = getString(R.string.failed_to_get_google_account)
                    showError(errorMessage)
                    result.exeption?.let {
                        logException(it)
                    }
                }
            }

            else -> {}
        }

    }

    override fun render(state: LogInViewState) {
        loge { "LogInViewController render: mode = ${state.mode}" }


        // The "not now" link leads to anonymous sign-in, so it is hidden in LINK_ANONYMOUS mode,
        // where the user is already anonymous.
        if (state.renderContent) {
            //render content state
            requireViewById<View>(R.id.not_now).visible(state.mode != LogInViewState.Mode.LINK_ANONYMOUS)
        }

        // These flags are checked independently, so more than one action can run in a single
        // render.
        if (state.signOut) {
            signOutGoogle()
        }

        if (state.signInSuccess) {
            val appContext = org.welvitra.diary.MyApplication.getContext()
            // release the existing user scope before creating a new one
            if (appContext.userScopeInjector != null) appContext.releaseUserScope()
            // The uid is read from the stored viewState rather than from the state argument, and
            // the !! requires the coordinator to have set the uid before it raises signInSuccess.
            appContext.createUserScopeInjector(viewState.uid!!)

            // navigateToMain hides the loading dialog and finishes this activity.
            navigateToMain()
        }

        if (state.linkAnonymousAccount) {
            // In link mode the account pick is started from render, with no button press.
            startGetGoogleAccount()
        }

    }

    private fun signInWithGoogle(account: GoogleSignInAccount) {
        val mAuth = FirebaseAuth.getInstance()
        // The listener runs on the main thread. On success the loading dialog stays up until
        // render navigates to the main screen.
        mAuth.signInWithCredential(account.toCredential())
                .addOnCompleteListener { task ->

                    if (task.isSuccessful) {
                        fireEvent(LogInSuccessEvent(task.result!!.toFirebaseUser()))

                    } else {
                        hideLoadingDialog()
                        showError("Failed to sign in")
                        task.exception?.let { logException(it) }
                    }
                }
    }

    private fun linkWithGoogle(account: GoogleSignInAccount) {
        loge { "LogInViewController linkAnonymous: " }
        val auth = FirebaseAuth.getInstance()
        // Linking needs a Firebase user who is already signed in (the anonymous one); the !!
        // throws if there is none.
        auth.currentUser!!.linkWithCredential(account.toCredential())
                .addOnCompleteListener { task ->
                    loge { "LogInViewController linkAnonymous: task: $task" }
                    if (task.isSuccessful) {
                        fireEvent(LogInSuccessEvent(task.result!!.toFirebaseUser()))

                    } else if (task.exception is FirebaseAuthUserCollisionException) {
                        //the Google account is already used by another user, ask to switch to it
                        askSwitchToExistingAccount(account.email!!).flatMap {
                            askDeleteAnonymousData()
                        }.subscribe {
                            signInWithGoogle(account)
                        }
                    } else {
                        hideLoadingDialog()
                        showError("Failed to link account")
                        loge { "LogInViewController linkAnonymous: $task" }
                    }
                }
    }

    /**
     * Emits one item on "log in" and completes on cancel or dismiss. A Maybe emitter ignores
     * signals after the first one, so dismissing the dialog after a button press has no effect.
     * The email fills the format placeholder in the message.
     */
    private fun askSwitchToExistingAccount(email: String) = Maybe.create<Any?> { emitter ->
        Dialog.notify(
                context = this,
                title = getString(R.string.email_is_already_used),
                content = getString(R.string.ask_for_switch_to_existed_account_from_anonymous).format(email),
                positiveAction = DialogAction(R.string.log_in, { emitter.onSuccess(Any()) }),
                negativeAction = DialogAction(R.string.cancel, { emitter.onComplete() }),
                doOnDismiss = { emitter.onComplete() }
        )
    }

    /**
     * A confirmation dialog with the same emit, complete and dismiss handling as
     * askSwitchToExistingAccount; its value gates the sign-in that follows.
     */
    private fun askDeleteAnonymousData() = Maybe.create<Any?> { emitter ->
        Dialog.notify(
                context = this,
                title = getString(R.string.delete_anonymous_data),
                content = getString(R.string.ask_for_deleting_anonymous_data),
                positiveAction = DialogAction(R.string.ok, { emitter.onSuccess(Any()) }),
                negativeAction = DialogAction(R.string.cancel, { emitter.onComplete() }),
                doOnDismiss = { emitter.onComplete() }
        )
    }

    ////google sign in
    private fun startGetGoogleAccount() {
        loge { "LogInViewController startGetGoogleAccountForActivityResult: " }
        // The picked account, or the failure, comes back through handleActivityResult.
        ActivityRequest.GetGoogleAccount(signInClient).start(AbstractContext.from(this))
        // The loading dialog is hidden on a failed account pick, a failed sign-in or link, or when
        // navigating to main.
        showLoadingDialog()
    }

    private fun showError(message: String) {
        // Every message is shown as a long toast prefixed with "Error: ".
        toastLong(this, "Error: $message")
    }

    private fun showAnonymousSignInDialog() {
        MaterialDialog.Builder(this)
                .content(R.string.sign_in_anonymously_explain)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(OnCompleteListener<AuthResult> { task ->
                        if (task.isSuccessful) {
                            fireEvent(LogInSuccessEvent(task.result!!.toFirebaseUser()))
                        } else {
                            hideLoadingDialog()
                            showError("Failed to sign in anonymously")
                        }
                    })
                    showLoadingDialog()
                }
                .show()
    }

    private fun signOutGoogle() {

        loge { "SignOut now" }

        // Only the Google client is signed out here. Success fires SignOutSuccessEvent so the
        // coordinator can continue; failure is only logged.
        signInClient.signOut()
                .addOnCompleteListener { task ->

                    if (task.isSuccessful) {
                        loge { "SignOut success" }
                        fireEvent(SignOutSuccessEvent)

                    } else {
                        loge { "SignOut failed ${task.exception}" }
                        // The task's own exception is logged to logcat only; the reported
                        // exception is a fresh RuntimeException.
                        logException(RuntimeException("Failed to sign out"))
                    }
                }
    }

    private fun navigateToMain() {
        //clear task
        val intent = Intent(this, MainViewController::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back from the main
        // screen cannot return to the log-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        hideLoadingDialog()
        finish()
    }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        //doing nothing
        loge { "onAuthStateChanged do nothing" }
    }


    /**
     * The second argument is the access token, which is not used, so only the ID token builds the
     * credential.
     */
    private fun GoogleSignInAccount.toCredential(): AuthCredential = GoogleAuthProvider.getCredential(this.idToken, null)

    /**
     * The anonymous flag comes from the Firebase user, so the anonymous sign-in path also produces
     * anonymous = true here.
     */
    private fun AuthResult.toFirebaseUser(): org.welvitra.diary.appcore.business.authentication.FirebaseUser {
        return org.welvitra.diary.appcore.business.authentication.FirebaseUser(
                anonymous = user.isAnonymous,
                uid = user.uid,
                email = user.email,
                photoUrl = user.photoUrl?.toString(),
                displayName = user.displayName,
                // Both callers convert the result of a Google sign-in.
                provider = SignInProvider.Google
        )
    }

    companion object {
        /**
         * Every factory below starts the log-in screen as a fresh task that replaces whatever was
         * on the stack.
         */
        private val intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        /**
         * The three factories differ only in the mode ordinal they put under "mode", which
         * getInjectorBeforeLoggedIn reads.
         */
        fun signIn(context: Context): Intent {
            return launchActivityIntent(context, LogInViewController::class.java).apply {
                putExtra("mode", LogInViewState.Mode.SIGN_IN.ordinal)
                flags = intentFlags
            }
        }

        fun  signOut(context: Context): Intent {
            return launchActivityIntent(context, LogInViewController::class.java).apply {
                putExtra("mode", LogInViewState.Mode.SIGN_OUT.ordinal)
                flags = intentFlags
            }
        }

        fun linkAnonymous(context: Context): Intent {
            return launchActivityIntent(context, LogInViewController::class.java).apply {
                putExtra("mode", LogInViewState.Mode.LINK_ANONYMOUS.ordinal)
                flags = intentFlags
            }
        }
    }
}
