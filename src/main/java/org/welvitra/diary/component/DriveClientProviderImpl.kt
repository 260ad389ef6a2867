/*
 * Builds a Google Drive API client for the last signed-in Google account, wrapped in a Single so
 * the work runs at subscription time. The credential is limited to app-created files and the app
 * data folder. The HTTP transport and JSON factory are created lazily once and shared by every
 * client built.
 */
package org.welvitra.diary.component

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import io.reactivex.Single
import org.welvitra.diary.appcore.data.sync.DriveClientProvider
import org.welvitra.diary.utils.extensionFunction.appContext

object DriveClientProviderImpl: DriveClientProvider {

    override fun getDriveClient(): Single<Drive> {
        return Single.fromCallable{
            // With no signed-in account the Single fails with DriveClientProviderException instead
            // of emitting a client.
            val account = GoogleSignIn.getLastSignedInAccount(appContext)
                    ?:  throw DriveClientProviderException("getLastSignedInAccount null")

            val credential = GoogleAccountCredential.usingOAuth2(
                    appContext, listOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata")
            ).apply { selectedAccount = account.account  }
            Drive.Builder(
                    transport,
                    jsonFactory,
                    credential
            ).setApplicationName("Journal it!").build()
        }
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent subscribers still create only one
     * transport.
     */
    private val transportLazy = lazy { AndroidHttp.newCompatibleTransport() }
    private val jsonFactoryLazy = lazy { JacksonFactory.getDefaultInstance() }


    private val transport: HttpTransport
        get() = transportLazy.value

    private val jsonFactory: JacksonFactory
        get() = jsonFactoryLazy.value
}
