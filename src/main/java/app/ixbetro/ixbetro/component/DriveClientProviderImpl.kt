/*
 * Supplies Google Drive clients for the signed-in user. Each subscription to getDriveClient reads
 * the last signed-in Google account and builds an OAuth2 credential for that account. It then
 * builds a new Drive client on the single HTTP transport and JSON factory that this object holds.
 * Google sign-in must already have happened, or the Single fails with RemoteStorageAuthException.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import org.welvitra.diary.core.component.DriveClientProvider
import org.welvitra.diary.core.component.RemoteStorageAuthException
import org.welvitra.diary.utils.extensionFunction.getAppContext

object DriveClientProviderImpl: DriveClientProvider {
    /**
     * Built on first use and then shared by every client this object creates.
     */
    private val transport: HttpTransport by lazy { AndroidHttp.newCompatibleTransport() }
    private val jsonFactory: JacksonFactory by lazy { JacksonFactory.getDefaultInstance() }

    override fun getDriveClient(): Single<Drive> {
        // Nothing runs until subscription, and each subscriber gets its own freshly built client.
        return singleFromFunction {
            val account = GoogleSignIn.getLastSignedInAccount(getAppContext())
                ?: throw RemoteStorageAuthException("getLastSignedInAccount null")

            // Access is limited to files the app created or opened and to its app data folder.
            val credential = GoogleAccountCredential.usingOAuth2(
                getAppContext(),
                listOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata")
            ).apply {
                selectedAccount = account.account
            }

            Drive.Builder(transport, jsonFactory, credential)
                .setApplicationName("Journal it!")
                .build()
        }
    }
}
