/*
 * Provides the user-scoped Google Drive pieces for Dagger: a GoogleApiClient built for the Drive
 * API with app-folder and file scopes, and the PhotoRemoteStorage used for remote photos. Both
 * providers are @UserScope, so each user component reuses one client and one storage instance. The
 * storage is built from DriveClientProviderImpl and the Environment, and the module keeps the
 * Context handed to its constructor for building the client.
 */
package org.welvitra.diary.dagger2.user

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorageRESTImpl
import org.welvitra.diary.component.DriveClientProviderImpl
import org.welvitra.diary.dagger2.scope.UserScope

@Module
@UserScope
class DriveModule(internal var context: Context) {
    companion object {
        private val TAG: String = DriveModule::class.java.simpleName
    }


    /**
     * PhotoRemoteStorageRESTImpl is handed the DriveClientProviderImpl object and the injected
     * Environment.
     */
    @Provides @UserScope
    fun photoRemoteStorage(@Named("googleAPIClientForDrive") client: GoogleApiClient, environment: Environment):
            PhotoRemoteStorage = PhotoRemoteStorageRESTImpl(DriveClientProviderImpl, environment)

    /**
     * GoogleApiClient.Builder.build() only creates the client; connecting it is left to whoever
     * receives it.
     */
    @Named("googleAPIClientForDrive")
    @Provides
    @UserScope
    internal fun client(): GoogleApiClient {
        // Sign-in options are built but not used by the client below
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.web_clien_id))
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build()
        val client = GoogleApiClient.Builder(context)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_APPFOLDER)
                .addScope(Drive.SCOPE_FILE)
                .build()

        return client
    }
}
