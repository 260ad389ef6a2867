package org.welvitra.diary.core.component.remoteStorage

import app.ixbetro.MyApplication
import app.ixbetro.UserScopeDependenciesInitializerImpl
import app.ixbetro.component.FileHelperImpl
import component.auth.OAuthAccountInfo
import component.auth.OAuthHelper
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
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import serializable.toSerializable
import servers.box.BoxServer
import servers.dropbox.DropboxServer
import servers.onedrive.OneDriveServer
import servers.pcloud.PCloudServer
import value.RemoteStorageId

/**
 * The media stores of Microsoft, Dropbox, Box and pCloud accounts as the program makes them
 * (UserScopeDependenciesInitializerImpl), taking the access token of the account saved as OAuthHelper keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CloudMediaStoragesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val di = AppCoordinator.getAppScopeKodein()
    private val initializer = UserScopeDependenciesInitializerImpl()
    private val oAuthHelper = di.instance<OAuthHelper>()
    private val networking = di.instance<Networking>()
    private val preferences = di.instance<Preferences>()

    /** The signed-in account's token, saved under [key] as OAuthHelper saves it after a code exchange. */
    private fun signIn(key: String, token: String) =
        preferences.setString(key, OAuthAccountInfo("", token, "", 3600, dateTimeNow()).toSerializable().stringify())

    /**
     * A PNG goes up through one store as the file that [files] (server id, bytes) then holds, comes back
     * with its bytes through a fresh store of the account, and deleting it there removes it.
     */
    private fun roundTrip(store: () -> PhotoRemoteStorage, files: () -> List<Pair<String, ByteArray>>, remoteId: (String) -> RemoteStorageId) = runBlocking {
        val bytes = ByteArray(70_000) { (it * 31).toByte() }
        val photo = File(app.filesDir, "photo.png").apply { writeBytes(bytes) }
        val id = (store().upload(photo, "asset-1.png") as UploadResult.Success).remoteStorageId
        assertEquals(remoteId(files().single().first), id)
        assertArrayEquals(bytes, files().single().second)

        val back = File(app.filesDir, "back.png")
        assertTrue(store().downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Success)
        assertArrayEquals(bytes, back.readBytes())

        store().delete(id)
        assertEquals(0, files().size)
        assertTrue(store().downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Error.NotFound)
    }

    @Test
    fun oneDrive() {
        OneDriveServer.start()
        signIn("microsoftAccountAuthInfo", "microsoft.mia.t1")
        roundTrip({ PhotoRemoteStorageOneDriveImpl(initializer.oneDriveApi(di.instance(), oAuthHelper, networking, FileHelperImpl)) },
            { OneDriveServer.items("mia").map { it.id to it.bytes } }, RemoteStorageId::OneDrive)
    }

    @Test
    fun dropbox() {
        DropboxServer.start()
        signIn("dropboxAccountAuthInfo", "dropbox.dan.t1")
        roundTrip({ PhotoRemoteStorageDropboxImpl(initializer.dropboxApi(oAuthHelper, networking, FileHelperImpl)) },
            { DropboxServer.files("dan").map { it.id to it.bytes } }, RemoteStorageId::Dropbox)
    }

    @Test
    fun box() {
        BoxServer.start()
        signIn("boxAccountAuthInfo", "box.bea.t1")
        roundTrip({ PhotoRemoteStorageBoxImpl(initializer.boxApi(oAuthHelper, networking, FileHelperImpl, preferences)) },
            { BoxServer.items("bea").mapNotNull { file -> file.bytes?.let { file.id to it } } }, RemoteStorageId::Box)
    }

    @Test
    fun pCloud() {
        PCloudServer.start()
        signIn("pcloudAccountAuthInfo", "pcloud.pia.t1")
        roundTrip({ PhotoRemoteStoragePCloudImpl(initializer.pCloudApi(oAuthHelper, networking, FileHelperImpl, preferences, di.instance(), { null })) },
            { PCloudServer.files("pia").map { it.fileId.toString() to it.bytes } }, RemoteStorageId::PCloud)
    }
}
