/*
 * Bridges Google sign-in to Firebase Authentication and exposes each outcome as a Reaktive stream.
 * logIn and linkAnonymous pass the lazily built Google client and the last remembered account to
 * the injected getGoogleAccount function, store whatever account it emits, and turn that account's
 * ID token into a Firebase credential; no account maps to a Canceled result. Each Firebase or
 * Google task callback is wrapped in a single or completable emitter, so no work starts until
 * subscription. logInAnonymously skips Google entirely, and logOut signs out only the Google
 * client.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.doOnBeforeSuccess
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleOf
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.drive.Drive
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import component.auth.SignInProvider
import org.welvitra.diary.core.component.FirebaseAuthHelper
import org.welvitra.diary.core.component.LinkAnonymousResult
import org.welvitra.diary.core.component.LogInResult
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge

/**
 * getGoogleAccount decides how the Google account is obtained; completing without a value is what
 * both Google flows treat as cancellation.
 */
class FirebaseAuthHelperImpl(val activity: Activity, val getGoogleAccount: (GoogleSignInClient, GoogleSignInAccount?) -> Maybe<GoogleSignInAccount>) : FirebaseAuthHelper {

    companion object {
        const val GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Built on first use because it needs the activity. The ID token requested for
     * GOOGLE_WEB_CLIENT_ID is what getCredential later hands to Firebase.
     */
    private val signInClient by lazy {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GOOGLE_WEB_CLIENT_ID)
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build()
        GoogleSignIn.getClient(activity, gso)
    }

    /**
     * Written just before each successful account emission in logIn and linkAnonymous, then passed
     * back into getGoogleAccount on the next call.
     */
    private var savedGoogleAccount: GoogleSignInAccount? = null

    override fun logIn(): Single<LogInResult> {
        return getGoogleAccount(signInClient, savedGoogleAccount)
                .doOnBeforeSuccess { savedGoogleAccount = it }
                .doOnBeforeSuccess {
                    loge { "FirebaseAuthHelperImpl logIn: ${it}" }
                }
                .asSingleOfNullable()
                .flatMap { account: GoogleSignInAccount? ->
                    loge {
                        "FirebaseAuthHelperImpl logIn: got account: ${account}"
                    }
                    // A null account becomes LogInResult.Canceled instead of an error, so
                    // dismissing the Google prompt does not fail the stream.
                    account?.let {
                        single<LogInResult> { emitter ->
                            FirebaseAuth.getInstance().signInWithCredential(getCredential(account)).addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // A successful task is assumed to carry an AuthResult; a
                                    // failed one is assumed to carry an exception.
                                    val user = task.result!!
                                    emitter.onSuccess(LogInResult.Success(toFirebaseUser(user)))
                                } else {
                                    emitter.onError(task.exception!!)
                                }
                            }
                        }
                    } ?: singleOf(LogInResult.Canceled)
                }
    }

    override fun linkAnonymous(): Single<LinkAnonymousResult> {
        return getGoogleAccount(signInClient, savedGoogleAccount)
                .doOnBeforeSuccess { savedGoogleAccount = it }
                .asSingleOfNullable()
                .flatMap { account: GoogleSignInAccount? ->
                    account?.let {
                        single<LinkAnonymousResult> { emitter ->
                            FirebaseAuth.getInstance().currentUser!!.linkWithCredential(getCredential(account)).addOnCompleteListener { task ->
                                loge { "LogInViewController linkAnonymous: task: ${task}" }
                                if (task.isSuccessful) {
                                    val user = task.result!!
                                    emitter.onSuccess(LinkAnonymousResult.Success(toFirebaseUser(user)))
                                } else if (task.exception is FirebaseAuthUserCollisionException ) {
                                    emitter.onSuccess(LinkAnonymousResult.UserCollision(account.email!!))
                                } else {
                                    emitter.onError(task.exception!!)
                                }
                            }
                        }
                    } ?: singleOf(LinkAnonymousResult.Canceled)
                }
    }

    override fun logInAnonymously(): Single<LogInResult> {
        // Each subscription starts a fresh signInAnonymously call.
        return single { emitter ->
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = task.result!!
                    emitter.onSuccess(LogInResult.Success(toFirebaseUser(user)))
                } else {
                    emitter.onError(task.exception!!)
                }
            }
        }
    }

    /**
     * Only the Google client is signed out here; FirebaseAuth.signOut is not called.
     */
    override fun logOut(): Completable {
        return completable { emitter ->
            signInClient.signOut().addOnCompleteListener {task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    loge { "SignOut failed ${task.exception}" }
                    emitter.onError(task.exception!!)
                }
            }
        }
    }

    private fun getCredential(account: GoogleSignInAccount): AuthCredential {
        // Only the ID token is passed; the access token argument is null.
        return GoogleAuthProvider.getCredential(account.idToken, null)
    }

    private fun toFirebaseUser(authResult: AuthResult): FirebaseUser {
        authResult.user!!.let {
            // The provider is always recorded as Google, including for users produced by
            // logInAnonymously; a missing photo URL stays null rather than becoming a string.
            return FirebaseUser(it.isAnonymous, it.uid, it.email, it.photoUrl?.toString(), it.displayName, SignInProvider.Google)
        }
    }
}
