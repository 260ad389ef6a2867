// Stands in for Google Play services (the Google APK, which this device can't have) where the program's
// Google sign-in needs it, under Robolectric: GoogleSignInClient.revokeAccess()/signOut() succeed and
// clear the stored signed-in account, as Play services do; PlayServicesStandIn.chooseAccount answers the
// sign-in chooser (SignInHubActivity) with the result Play services return for a chosen account and stores
// that account, so that GoogleSignIn.getLastSignedInAccount returns it; GoogleAuthUtil.getToken gives the
// stored account an access token "google.<sub>.<random>" (the account key is the account's sub, its
// Google id), the form the Drive stand-in (stubs/servers/googledrive) accepts.
// Use: @Config(application = MyApplication::class, shadows = [ShadowGoogleSignInClient::class, ShadowGoogleAuthUtil::class])
package app.ixbetro

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.Base64
import java.util.UUID

object PlayServicesStandIn {
    /** The signed-in account store of Play services' sign-in (what GoogleSignIn.getLastSignedInAccount reads). */
    internal fun store(context: Context) = zbn.zbc(context)

    /**
     * Answers the sign-in chooser that [activity] started last, as Play services do when the user picks the
     * account [sub] ([email], [name]): stores it and returns it with an ID token naming them and the scopes asked for.
     */
    fun chooseAccount(activity: Activity, sub: String, email: String, name: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
        check(started?.intent?.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity") { "no sign-in chooser open" }
        val claims = """{"sub":"$sub","email":"$email","name":"$name","aud":"YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"}"""
        val idToken = "e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())}.sig"
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail().requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata")).build()
        val account = GoogleSignInAccount.zaa(sub, idToken, email, name, null, null, null, System.currentTimeMillis() / 1000 + 3600, sub, options.scopes.toSet())
        store(activity).zbe(options, account)
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, result)
    }
}

@Implements(GoogleSignInClient::class)
class ShadowGoogleSignInClient {
    @RealObject lateinit var client: GoogleSignInClient

    @Implementation
    fun revokeAccess(): Task<Void> = signOut()

    @Implementation
    fun signOut(): Task<Void> {
        PlayServicesStandIn.store(client.applicationContext).zbd()
        return Tasks.forResult(null)
    }
}

@Implements(GoogleAuthUtil::class)
class ShadowGoogleAuthUtil {
    companion object {
        @JvmStatic @Implementation
        fun getToken(context: Context, accountName: String, scope: String): String {
            val account = GoogleSignIn.getLastSignedInAccount(context)?.takeIf { it.email == accountName }
                ?: throw GoogleAuthException("BadUsername")
            return "google.${account.id}.${UUID.randomUUID()}"
        }
    }
}
