/*
 * Declares the factories that build services tied to one signed-in user. These include the local
 * database, the subscription handler, notification and widget helpers, photo storage and the
 * calendar and cloud drive clients. Some factories are left abstract for each platform. Others
 * have default bodies that wire shared inputs together. The default drive factories turn the
 * OAuthHelper into a token provider through oAuthAccessTokenProvider. photoRemoteStorage takes
 * every drive client as an argument, so those clients must be built before it.
 */
package org.welvitra.diary.core.component.di

import component.auth.OAuthHelper
import component.auth.SecureCredentialStorage
import component.auth.SignInProvider
import component.di.AppLifeCycleDelegate
import component.externalCalendar.GoogleCalendarApi
import component.externalCalendar.OutlookCalendarApi
import component.iCloud.ICloudApi
import component.platform.FileHelper
import component.platform.OS
import component.widget.WidgetCenter

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getBoxUploadFolderId
import org.welvitra.diary.core.component.getPCloudRegionBaseUrl
import org.welvitra.diary.core.component.setBoxUploadFolderId
import org.welvitra.diary.core.component.setPCloudRegionBaseUrl
import org.welvitra.diary.core.component.drive.BoxApi
import org.welvitra.diary.core.component.drive.DropboxApi
import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.component.drive.OneDriveApi
import org.welvitra.diary.core.component.drive.PCloudApi
import org.welvitra.diary.core.component.drive.WebDavApi
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * The factories keep no state of their own, and every input comes in as a parameter.
 */
interface UserScopeDependenciesInitializer {
    /**
     * Builds the AppStore for the user given by uid, using the user DAO, the OS and the app
     * lifecycle delegate.
     */
    fun subscriptionHandler(
        uid: String,
        lifeCycleDelegate: AppLifeCycleDelegate,
        userDAO: UserDAO,
        os: OS
    ): AppStore

    /**
     * When readOnly is not passed, the database is opened with readOnly false.
     */
    fun localDatabase(uid: String, preferences: Preferences, readOnly: Boolean = false): LocalDatabase

    fun notificationHelper(repositories: Repositories): NotificationHelper

    fun widgetCenter(uid: String): WidgetCenter

    /**
     * provider is nullable, so an implementation has to handle a user who has no sign-in provider.
     */
    fun photoRemoteStorage(
        provider: SignInProvider?,
        fileHelper: FileHelper,
        driveApi: GoogleDriveApi,
        oneDriveApi: OneDriveApi,
        dropboxApi: DropboxApi,
        boxApi: BoxApi,
        pCloudApi: PCloudApi,
        webDavApi: WebDavApi
    ): PhotoRemoteStorage

    fun googlePlacesFinder(): GooglePlacesFinder

    /**
     * By default the token provider and networking are passed straight through, and an implementer
     * may override this.
     */
    fun googleCalendarApi(calendarTokenProvider: OAuthAccessTokenProvider, networking: Networking): GoogleCalendarApi =
        GoogleCalendarApi(calendarTokenProvider, networking)

    fun outlookCalendarApi(calendarTokenProvider: OAuthAccessTokenProvider, networking: Networking): OutlookCalendarApi =
        OutlookCalendarApi(calendarTokenProvider, networking)

    fun googleDriveApi(environment: Environment, oAuthHelper: OAuthHelper, networking: Networking, fileHelper: FileHelper): GoogleDriveApi

    /**
     * The label "DropboxAccessTokenProvider" only appears in the exception thrown when the saved
     * user has no token.
     */
    fun dropboxApi(oAuthHelper: OAuthHelper, networking: Networking, fileHelper: FileHelper): DropboxApi =
        DropboxApi(oAuthAccessTokenProvider(oAuthHelper, "DropboxAccessTokenProvider"), networking, fileHelper)

    /**
     * The folder id getter and setter are lambdas over preferences, so each call reads or writes
     * the stored value at that moment rather than one captured when the client is built.
     */
    fun boxApi(
        oAuthHelper: OAuthHelper,
        networking: Networking,
        fileHelper: FileHelper,
        preferences: Preferences
    ): BoxApi = BoxApi(
        oAuthAccessTokenProvider(oAuthHelper, "BoxAccessTokenProvider"),
        networking,
        fileHelper,
        { preferences.getBoxUploadFolderId() },
        { folderId -> preferences.setBoxUploadFolderId(folderId) }
    )

    /**
     * If no region base URL has been stored, the getter lambda falls back to the fixed default
     * host. The setter stores whatever host the client passes it. getUid is handed on unevaluated,
     * so the uid is resolved only when PCloadApi calls it.
     */
    fun pCloudApi(
        oAuthHelper: OAuthHelper,
        networking: Networking,
        fileHelper: FileHelper,
        preferences: Preferences,
        idTokenStorage: IdTokenStorage,
        getUid: () -> String?
    ): PCloudApi = PCloudApi(
        oAuthAccessTokenProvider(oAuthHelper, "PCloudAccessTokenProvider"),
        networking,
        fileHelper,
        { preferences.getPCloudRegionBaseUrl() ?: "https://api.pcloud.com" },
        { host -> preferences.setPCloudRegionBaseUrl(host) },
        idTokenStorage,
        getUid
    )

    /**
     * Unlike the other drive clients, this one takes no OAuthHelper. Its credentials come from
     * secure storage through a lambda each time the client invokes it.
     */
    fun webDavApi(
        networking: Networking,
        fileHelper: FileHelper,
        credentialStorage: SecureCredentialStorage
    ): WebDavApi = WebDavApi(
        { credentialStorage.getWebDavCredentials() },
        networking,
        fileHelper
    )

    fun oneDriveApi(environment: Environment, oAuthHelper: OAuthHelper, networking: Networking, fileHelper: FileHelper): OneDriveApi

    fun iCloudApi(environment: Environment, oAuthHelper: OAuthHelper, networking: Networking): ICloudApi

    /**
     * By default this does nothing for any uid, and implementations override it to remove the
     * user's database files.
     */
    fun deleteDatabaseFiles(uid: String) = Unit
}
