/*
 * Runs the Drive-backed photo storage against a local Drive server. An asset is uploaded, its
 * stored bytes compared, downloaded back and deleted, after which a download reports not found. A
 * token the server refuses makes upload throw OAuthProviderException and makes download end in an
 * Auth error. The last test builds the storage as the program does, with the token coming from the
 * DI container: with no account signed in the upload fails, and after an account is picked in the
 * sign-in chooser the upload lands in that account's files, read back through
 * GoogleDriveServer.files.
 */
package org.welvitra.diary.core.component.drive

import android.content.Intent
import app.ixbetro.MainActivity
import app.ixbetro.MyApplication
import app.ixbetro.PlayServicesStandIn
import app.ixbetro.ShadowGoogleAuthUtil
import app.ixbetro.ShadowGoogleSignInClient
import app.ixbetro.UserScopeDependenciesInitializerImpl
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.os.AndroidViewContext
import app.ixbetro.os.OSImpl
import component.auth.GetGoogleAccountResult
import component.platform.OS
import component.auth.SignInProvider
import component.backupAndRestore.DownloadFileSpec
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.googledrive.GoogleDriveServer
import value.RemoteStorageId

/** The media store of a Google account (Drive), through the program's Drive client and networking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [ShadowGoogleSignInClient::class, ShadowGoogleAuthUtil::class])
class GoogleDriveMediaStorageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The networking from the app-scope container, the same one the program uses.
     */
    private val networking = AppCoordinator.getAppScopeKodein().instance<Networking>()

    /**
     * The token provider returns the given token whatever provider or integration id is asked, so
     * each test decides which token the server sees.
     */
    private fun storage(token: String) = PhotoRemoteStorageDriveImpl(GoogleDriveApi(object : OAuthAccessTokenProvider {
        override suspend fun getAccessToken(provider: SignInProvider, integrationId: String?) = token
    }, networking, FileHelperImpl))

    @Test
    fun anAssetIsUploadedDownloadedWithItsBytesAndDeleted() = runBlocking {
        // Each test starts the server before it builds the storage.
        GoogleDriveServer.start()
        // The server files uploads made with this token under the account "dora", which the next
        // lines read back.
        val storage = storage("google.dora.t1")
        // 70,000 bytes of a repeating, non-uniform pattern, so a truncated or reordered copy fails
        // the comparison.
        val bytes = ByteArray(70_000) { (it * 31).toByte() }
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(bytes) }

        // The casts fail the test unless the upload succeeded with a Drive id.
        val id = (storage.upload(photo, "asset-1.png") as UploadResult.Success).remoteStorageId as RemoteStorageId.GoogleDrive
        // single() fails unless exactly one file was stored.
        val stored = GoogleDriveServer.files("dora").single()
        assertEquals(listOf(id.driveId, "asset-1.png"), listOf(stored.id, stored.name))
        assertArrayEquals(bytes, stored.bytes)

        val back = File(app.filesDir, "back.png")
        // downloadFile gives a flow of statuses, and the last one is the outcome.
        assertTrue(storage.downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Success)
        assertArrayEquals(bytes, back.readBytes())

        storage.delete(id)
        // After the delete the account has no files, and downloading the same id ends in NotFound.
        assertEquals(emptyList<GoogleDriveServer.DriveFile>(), GoogleDriveServer.files("dora"))
        assertTrue(storage.downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Error.NotFound)
    }

    @Test
    fun aRefusedTokenIsAnAuthenticationError() = runBlocking {
        GoogleDriveServer.start()
        val storage = storage("not-a-token")
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Upload throws instead of returning a failure result.
        assertTrue(runCatching { storage.upload(photo, "asset-2.png") }.exceptionOrNull() is OAuthProviderException)
        val download = storage.downloadFile(DownloadFileSpec(photo, RemoteStorageId.GoogleDrive("x"))).last()
        // Download reports the refused token as an Auth status instead of throwing.
        assertTrue(download is DownloadFileStatus.Done.Error.Auth)
    }

    @Test
    fun theDriveStoreOfTheProgramTakesTheTokenOfTheSignedInGoogleAccount() = runBlocking {
        GoogleDriveServer.start()
        // A running MainActivity lets the program open the sign-in chooser from an activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val di = AppCoordinator.getAppScopeKodein()
        val os = di.instance<OS>()
        (os as OSImpl).lifeCycleDelegate.viewControllerCreated(AndroidViewContext(activity))
        // The store that photoRemoteStorage(SignInProvider.Google) gives, with the program's Drive client.
        val storage = PhotoRemoteStorageDriveImpl(UserScopeDependenciesInitializerImpl().googleDriveApi(di.instance(), di.instance(), networking, FileHelperImpl))
        // A different byte pattern and size from the first test.
        val bytes = ByteArray(5_000) { (it * 7).toByte() }
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(bytes) }
        // No Google account signed in: no token, the user is asked to log in again.
        assertTrue(runCatching { storage.upload(photo, "asset-3.png") }.exceptionOrNull() is OAuthProviderException)

        // The user picks an account in the Google sign-in chooser that the program opens.
        var account: GetGoogleAccountResult? = null
        // getGoogleAccount suspends until the chooser answers. It is launched unconfined, so it
        // starts at once on this thread while the test drives the looper, and its result lands in
        // account.
        GlobalScope.launch(Dispatchers.Unconfined) { account = os.getGoogleAccount() }
        // Runs the looper, up to 100 times, until the chooser has been started for a result.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivityForResult() == null) idle() }
        // PlayServicesStandIn answers the chooser with the account "g-drive".
        PlayServicesStandIn.chooseAccount(activity, "g-drive", "drive@mail.test", "Drive")
        // Runs the looper, up to 100 times, until getGoogleAccount has returned.
        repeat(100) { if (account == null) idle() }
        // The message shows the result when it is not Success.
        assertTrue(account.toString(), account is GetGoogleAccountResult.Success)

        // With an account signed in the token provider now has a token, and the upload succeeds
        // into that account.
        val id = (storage.upload(photo, "asset-3.png") as UploadResult.Success).remoteStorageId as RemoteStorageId.GoogleDrive
        assertEquals(listOf(id.driveId), GoogleDriveServer.files("g-drive").map { it.id })
        assertArrayEquals(bytes, GoogleDriveServer.files("g-drive").single().bytes)
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of looper time, then sleeps 20 ms of real
     * time so work on other threads can post back.
     */
    private fun idle() { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
}
