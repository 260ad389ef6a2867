package org.welvitra.diary.core.component.drive

import app.ixbetro.MyApplication
import app.ixbetro.component.FileHelperImpl
import component.auth.SignInProvider
import component.backupAndRestore.DownloadFileSpec
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.googledrive.GoogleDriveServer
import value.RemoteStorageId

/** The media store of a Google account (Drive), through the program's Drive client and networking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GoogleDriveMediaStorageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val networking = AppCoordinator.getAppScopeKodein().instance<Networking>()

    private fun storage(token: String) = PhotoRemoteStorageDriveImpl(GoogleDriveApi(object : OAuthAccessTokenProvider {
        override suspend fun getAccessToken(provider: SignInProvider, integrationId: String?) = token
    }, networking, FileHelperImpl))

    @Test
    fun anAssetIsUploadedDownloadedWithItsBytesAndDeleted() = runBlocking {
        GoogleDriveServer.start()
        val storage = storage("google.dora.t1")
        val bytes = ByteArray(70_000) { (it * 31).toByte() }
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(bytes) }

        val id = (storage.upload(photo, "asset-1.png") as UploadResult.Success).remoteStorageId as RemoteStorageId.GoogleDrive
        val stored = GoogleDriveServer.files("dora").single()
        assertEquals(listOf(id.driveId, "asset-1.png"), listOf(stored.id, stored.name))
        assertArrayEquals(bytes, stored.bytes)

        val back = File(app.filesDir, "back.png")
        assertTrue(storage.downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Success)
        assertArrayEquals(bytes, back.readBytes())

        storage.delete(id)
        assertEquals(emptyList<GoogleDriveServer.DriveFile>(), GoogleDriveServer.files("dora"))
        assertTrue(storage.downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Error.NotFound)
    }

    @Test
    fun aRefusedTokenIsAnAuthenticationError() = runBlocking {
        GoogleDriveServer.start()
        val storage = storage("not-a-token")
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(runCatching { storage.upload(photo, "asset-2.png") }.exceptionOrNull() is OAuthProviderException)
        val download = storage.downloadFile(DownloadFileSpec(photo, RemoteStorageId.GoogleDrive("x"))).last()
        assertTrue(download is DownloadFileStatus.Done.Error.Auth)
    }
}
