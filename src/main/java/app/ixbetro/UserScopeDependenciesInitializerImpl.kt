/*
 * Builds the per-user dependencies of the diary app. It provides an ObjectBox-backed local
 * database cached per uid, cloud drive API clients that each get an OAuth access token provider,
 * the photo remote storage matching the user's sign-in provider, and platform helpers for widgets,
 * notifications, places and subscriptions. The only shared state is the pair of companion
 * collections. They track which store is open for each uid and in which mode, so that
 * localDatabase and deleteDatabaseFiles work on the same cache. Every other factory builds a new
 * object on each call.
 */
package app.ixbetro

import app.ixbetro.component.AppStoreImpl
import app.ixbetro.component.GooglePlacesFinderImpl
import app.ixbetro.component.LocalDatabaseImpl
import app.ixbetro.component.NotificationHelperAndroid
import app.ixbetro.component.OAuthAccessTokenProviderImpl
import app.ixbetro.component.widget.WidgetCenterImpl
import app.ixbetro.data.objectBox.MyObjectBox
import app.ixbetro.os.AndroidAppContext

import component.auth.OAuthHelper
import component.auth.SecureCredentialStorage
import component.auth.SignInProvider
import component.di.AppLifeCycleDelegate
import component.iCloud.ICloudApi
import component.platform.FileHelper
import component.platform.OS
import component.widget.WidgetCenter

import io.objectbox.BoxStore

import java.util.concurrent.ConcurrentHashMap

import kotlin.NotImplementedError

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getBoxUploadFolderId
import org.welvitra.diary.core.component.setBoxUploadFolderId
import org.welvitra.diary.core.component.getPCloudRegionBaseUrl
import org.welvitra.diary.core.component.setPCloudRegionBaseUrl
import org.welvitra.diary.core.component.di.UserScopeDependenciesInitializer
import org.welvitra.diary.core.component.drive.BoxApi
import org.welvitra.diary.core.component.drive.DropboxApi
import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.component.drive.OneDriveApi
import org.welvitra.diary.core.component.drive.PCloudApi
import org.welvitra.diary.core.component.drive.PhotoRemoteStorageDriveImpl
import org.welvitra.diary.core.component.drive.WebDavApi
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageBoxImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageDropboxImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageOneDriveImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStoragePCloudImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageWebDavImpl
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.utils.extensionFunction.getAppContext

class UserScopeDependenciesInitializerImpl: UserScopeDependenciesInitializer {
    /**
     * A getter rather than a stored value, so getAppContext() is called again on every access.
     */
    private val context get() = getAppContext()
    
    /**
     * Holds this instance's lock so that the lookup, the close and the rebuild happen together.
     * For example, if uid "a" is cached read-only and readOnly=false is requested, the mode check
     * fails, so the store is closed, removed and rebuilt writable, and "a" leaves readOnlyUids.
     */
    @Synchronized
    override fun localDatabase(uid: String, preferences: Preferences, readOnly: Boolean): LocalDatabase {
        // A closed store, or one opened in the other mode, is dropped from the cache and a fresh
        // one is built below under the same uid.
        openDatabases[uid]?.let {
            if (!it.isClosed) {
                // A cached store is reused only when its recorded mode matches the requested one.
                if (readOnlyUids.contains(uid) == readOnly) {
                    loge { "UserScopeDependenciesInitializerImpl: reusing existing LocalDatabase for $uid" }
                    return it
                }
                // The old store is closed before a new one with the same name is built, so the two
                // never hold the files at once.
                it.close()
            }
            openDatabases.remove(uid)
        }

        // Naming the store by uid gives each user separate files, which deleteDatabaseFiles later
        // removes by the same name; maxReaders caps concurrent read transactions.
        val builder = MyObjectBox.builder()
            .name(uid)
            .maxReaders(500)
            .androidContext(context)
        if (readOnly) builder.readOnly()

        // The !! turns a null from build() into a NullPointerException instead of caching null.
        val local = LocalDatabaseImpl(builder.build()!!)
        openDatabases[uid] = local
        // Keeps readOnlyUids in step with the mode of the store just cached, which the next call's
        // mode check relies on.
        if (readOnly) readOnlyUids.add(uid) else readOnlyUids.remove(uid)
        loge { "UserScopeDependenciesInitializerImpl: created new LocalDatabase for $uid" }
        return local
    }

    /**
     * A new finder is built on every call.
     */
    override fun googlePlacesFinder(): GooglePlacesFinder = GooglePlacesFinderImpl(context)


    override fun googleDriveApi(
        environment: Environment,
        oAuthHelper: OAuthHelper,
        networking: Networking,
        fileHelper: FileHelper,
    ): GoogleDriveApi {
        // The cast throws ClassCastException if the lifecycle delegate's context is not an
        // AndroidAppContext.
        val oAuthAccessTokenProvider = OAuthAccessTokenProviderImpl(
            AppCoordinator.appLifeCycleDelegate.appContext as AndroidAppContext,
            oAuthHelper
        )
        return GoogleDriveApi(oAuthAccessTokenProvider, networking, fileHelper)
    }

    override fun iCloudApi(
        environment: Environment,
        oAuthHelper: OAuthHelper,
        networking: Networking,
    ): ICloudApi {
        val oAuthAccessTokenProvider = OAuthAccessTokenProviderImpl(
            AppCoordinator.appLifeCycleDelegate.appContext as AndroidAppContext,
            oAuthHelper
        )
        return ICloudApi(oAuthAccessTokenProvider, networking)
    }

    /**
     * Shared by the OneDrive, Dropbox, Box and pCloud factories; each call makes a separate
     * provider around the same helper.
     */
    private fun oAuthAccessTokenProvider(oAuthHelper: OAuthHelper): OAuthAccessTokenProvider =
        OAuthAccessTokenProviderImpl(
            AppCoordinator.appLifeCycleDelegate.appContext as AndroidAppContext,
            oAuthHelper
        )

    override fun oneDriveApi(
        environment: Environment, oAuthHelper: OAuthHelper, networking: Networking, fileHelper: FileHelper,
    ): OneDriveApi = OneDriveApi(
        accessTokenProvider = oAuthAccessTokenProvider(oAuthHelper),
        networking = networking,
        fileHelper = fileHelper,
    )

    override fun dropboxApi(
        oAuthHelper: OAuthHelper, networking: Networking, fileHelper: FileHelper,
    ): DropboxApi = DropboxApi(
        accessTokenProvider = oAuthAccessTokenProvider(oAuthHelper),
        networking = networking,
        fileHelper = fileHelper,
    )

    /**
     * The folder id is read from and written to preferences through lambdas, so BoxApi sees the
     * current stored value each time.
     */
    override fun boxApi(
        oAuthHelper: OAuthHelper,
        networking: Networking,
        fileHelper: FileHelper,
        preferences: Preferences,
    ): BoxApi = BoxApi(
        accessTokenProvider = oAuthAccessTokenProvider(oAuthHelper),
        networking = networking,
        fileHelper = fileHelper,
        getFolderId = { preferences.getBoxUploadFolderId() },
        setFolderId = { preferences.setBoxUploadFolderId(it) },
    )

    /**
     * The base URL is resolved on each call: the system property first, then the stored region
     * URL, then the fixed default. With neither set, calls go to the default host. setBaseUrl
     * stores a region URL, which then wins over the default on later calls.
     */
    override fun pCloudApi(
        oAuthHelper: OAuthHelper,
        networking: Networking,
        fileHelper: FileHelper,
        preferences: Preferences,
        idTokenStorage: IdTokenStorage,
        getUid: () -> String?,
    ): PCloudApi = PCloudApi(
        accessTokenProvider = oAuthAccessTokenProvider(oAuthHelper),
        networking = networking,
        fileHelper = fileHelper,
        getBaseUrl = {
            // The system property diary.endpoint.pcloud, where set, points the calls elsewhere.
            System.getProperty("diary.endpoint.pcloud") ?: preferences.getPCloudRegionBaseUrl() ?: "https://api.pcloud.com"
        },
        setBaseUrl = { preferences.setPCloudRegionBaseUrl(it) },
        idTokenStorage = idTokenStorage,
        getUid = getUid,
    )

    /**
     * Credentials are fetched from secure storage each time WebDavApi asks, rather than once at
     * construction.
     */
    override fun webDavApi(
        networking: Networking,
        fileHelper: FileHelper,
        credentialStorage: SecureCredentialStorage,
    ): WebDavApi = WebDavApi(
        credentialsProvider = { credentialStorage.getWebDavCredentials() },
        networking = networking,
        fileHelper = fileHelper,
    )

    override fun photoRemoteStorage(
        provider: SignInProvider?,
        fileHelper: FileHelper,
        driveApi: GoogleDriveApi,
        oneDriveApi: OneDriveApi,
        dropboxApi: DropboxApi,
        boxApi: BoxApi,
        pCloudApi: PCloudApi,
        webDavApi: WebDavApi,
    ): PhotoRemoteStorage {
        // A null provider falls back to Google Drive, the same as Google. Apple throws
        // NotImplementedError, so callers on Android must not reach this with an Apple sign-in.
        return when (provider) {
            is SignInProvider.Google, null -> PhotoRemoteStorageDriveImpl(driveApi)
            is SignInProvider.Apple -> throw NotImplementedError("Apple sign in is " +
                "not implemented on Android")
            is SignInProvider.Microsoft -> PhotoRemoteStorageOneDriveImpl(oneDriveApi)
            is SignInProvider.Dropbox -> PhotoRemoteStorageDropboxImpl(dropboxApi)
            is SignInProvider.Box -> PhotoRemoteStorageBoxImpl(boxApi)
            is SignInProvider.PCloud -> PhotoRemoteStoragePCloudImpl(pCloudApi)
            is SignInProvider.WebDAV -> PhotoRemoteStorageWebDavImpl(webDavApi)
        }
    }

    /**
     * Only uid and the lifecycle delegate reach AppStoreImpl.
     */
    override fun subscriptionHandler(
        uid: String,
        lifeCycleDelegate: AppLifeCycleDelegate,
        userDAO: UserDAO,
        os: OS,
    ): AppStore = AppStoreImpl(uid, lifeCycleDelegate)

    override fun widgetCenter(uid: String): WidgetCenter {
        // Preferences come from the AppCoordinator singleton, not from the uid argument.
        return WidgetCenterImpl(AppCoordinator.getInstance().preferences)
    }

    override fun notificationHelper(repositories: Repositories): NotificationHelper {
        // Built without the repositories argument.
        return NotificationHelperAndroid()
    }

    override fun deleteDatabaseFiles(uid: String) {
        // Removing the entry first means a later localDatabase call for this uid builds a fresh
        // store. The store is closed before its files are deleted, so no open store in this
        // process is still using them.
        openDatabases.remove(uid)?.let { if (!it.isClosed) it.close() }
        BoxStore.deleteAllFiles(context, uid)
    }

    /**
     * The cache lives in the companion, so every instance of this class shares one map of open
     * stores and one read-only set.
     */
    companion object {
        // Open databases by uid, reused until closed
        private val openDatabases = ConcurrentHashMap<String, LocalDatabaseImpl>()
        // Uids whose cached store was opened read-only
        private val readOnlyUids: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
