/*
 * Builds a Kodein module named "drive" that provides two container-wide singletons: a
 * GoogleApiClient set up for the Drive API with app-folder and file scopes, and a REST-backed
 * PhotoRemoteStorage. Both resolve their dependencies from whichever container imports the module.
 */
package app.ixbetro.ixbetro

import android.content.Context
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive
import app.ixbetro.ixbetro.component.DriveClientProviderImpl
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.PhotoRemoteStorageRESTImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

class DriveKodeinModule {
    private val driveModule = DI.Module("drive") {
        bind<GoogleApiClient>() with singleton {
            // Context must be bound in the importing container, or resolving this client fails.
            val context: Context = instance()
           GoogleApiClient.Builder(context)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addScope(Drive.SCOPE_FILE)
                    .build()
        }

        bind<PhotoRemoteStorage>() with singleton {
            PhotoRemoteStorageRESTImpl(DriveClientProviderImpl, instance())
        }

    }

    fun getDriveModule() = driveModule
}
