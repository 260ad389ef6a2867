/*
 * Builds the per-user services for a signed-in user: a local database opened on a store named by
 * the uid, Google Drive and Calendar clients that get tokens from the same kind of provider, photo
 * storage layered over a Drive client, and the subscription, places, widget and notification
 * helpers. Each method returns a new object on every call, so callers must hold on to the results.
 * The Android context comes either from the application through the context getter or from the app
 * coordinator's life-cycle delegate.
 */
package app.ixbetro.ixbetro

import app.ixbetro.MyApplication
import app.ixbetro.component.AppStoreImpl
import app.ixbetro.ixbetro.component.GoogleDriveAccessTokenProviderImpl
import app.ixbetro.component.GooglePlacesFinderImpl
import app.ixbetro.ixbetro.component.LocalDatabaseImpl
import app.ixbetro.ixbetro.component.NotificationHelperAndroid
import app.ixbetro.ixbetro.component.widget.WidgetCenterImpl
import app.ixbetro.data.objectBox.MyObjectBox
import app.ixbetro.os.AndroidAppContext

import component.auth.GoogleAuthHelper
import component.di.AppLifeCycleDelegate
import component.googleCalendar.GoogleCalendarApi
import component.widget.WidgetCenter

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.di.UserScopeDependenciesInitializer
import org.welvitra.diary.core.component.drive.GoogleDriveAccessTokenProvider
import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.welvitra.diary.core.component.drive.GoogleDriveApiRESTImpl
import org.welvitra.diary.core.component.drive.PhotoRemoteStorageRESTNetworkingImpl
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * Holds no state of its own; each factory reads what it needs from its arguments or from the app
 * coordinator at the moment it is called.
 */
class UserScopeDependenciesInitializerImpl: UserScopeDependenciesInitializer {
    override fun localDatabase(uid: String, preferences: Preferences, readOnly: Boolean): LocalDatabase {
        loge { "UserScopeDependenciesInitializerImpl localDatabase: start for $uid" }

        // The store is named by the uid, so each user gets a separate database and the same uid
        // reopens the same one. readOnly is applied through also only when it is requested.
        // maxReaders allows up to 500 concurrent readers.
        val store = MyObjectBox
                .builder()
                .name(uid)
                .maxReaders(500)
                .androidContext(context)
                .also { if (readOnly) it.readOnly() }
                .build()
        loge { "UserScopeDependenciesInitializerImpl localDatabase: for uid: $uid" }
        return LocalDatabaseImpl(store)
    }

    private val context: MyApplication
        get() = appContext

    override fun googleDriveApi(environment: Environment, googleAuthHelper: GoogleAuthHelper, networking: Networking): GoogleDriveApi {
        // The delegate's appContext must be an AndroidAppContext, or the cast throws
        // ClassCastException before any client is built.
        val appContext = AppCoordinator.appLifeCycleDelegate.appContext as AndroidAppContext
        val provider: GoogleDriveAccessTokenProvider = GoogleDriveAccessTokenProviderImpl(appContext)
        return GoogleDriveApiRESTImpl(provider, networking)
    }

    override fun googleCalendarApi(environment: Environment, googleAuthHelper: GoogleAuthHelper, networking: Networking): GoogleCalendarApi {
        val appContext = AppCoordinator.appLifeCycleDelegate.appContext as AndroidAppContext
        // Builds its own token provider instead of reusing the Drive one, so Drive and Calendar
        // each get a separate provider instance of the same kind.
        val provider: GoogleDriveAccessTokenProvider = GoogleDriveAccessTokenProviderImpl(appContext)
        return GoogleCalendarApi(provider, networking)
    }

    override fun photoRemoteStorage(googleDriveApi: GoogleDriveApi): PhotoRemoteStorage {
        return PhotoRemoteStorageRESTNetworkingImpl(googleDriveApi)
    }

    override fun subscriptionHandler(uid: String, lifeCycleDelegate: AppLifeCycleDelegate): AppStore {
        return AppStoreImpl(uid, lifeCycleDelegate)
    }

    override fun googlePlacesFinder(): GooglePlacesFinder {
        return GooglePlacesFinderImpl(context)
    }

    override fun widgetCenter(uid: String): WidgetCenter {
        // The preferences come from the coordinator singleton, so AppCoordinator.instance must be
        // set before this is called.
        return WidgetCenterImpl((AppCoordinator.instance.preferences))
    }

    override fun notificationHelper(repositories: Repositories): NotificationHelper {
        return NotificationHelperAndroid()
    }
}
