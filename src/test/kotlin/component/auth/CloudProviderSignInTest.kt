/*
 * Tests sign-in and media storage against servers started in-process. Each provider test runs
 * roundTrip. OAuthHelper exchanges a code from the provider's page, and FirebaseAuth signs in with
 * the returned custom token. A photo store built through UserScopeDependenciesInitializerImpl then
 * uploads a file, downloads it once the saved token has expired, and deletes it, with the server's
 * own listing checking each step. The Google test checks that a server auth code works only once
 * and signs in by its id token, and that renewal is tied to the provider the account came from.
 * OAuthHelper keeps each account in Preferences under the provider's name plus "AccountAuthInfo",
 * and expire rewrites that entry.
 */
package component.auth

import app.ixbetro.MyApplication
import app.ixbetro.UserScopeDependenciesInitializerImpl
import app.ixbetro.component.FileHelperImpl
import component.backupAndRestore.DownloadFileSpec
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageBoxImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageDropboxImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStorageOneDriveImpl
import org.welvitra.diary.core.component.remoteStorage.PhotoRemoteStoragePCloudImpl
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import serializable.OAuthAccountInfoSerializable
import serializable.toSerializable
import servers.auth.AuthServer
import servers.backend.BackendServer
import servers.backend.OAuthExchanges
import servers.box.BoxServer
import servers.dropbox.DropboxServer
import servers.onedrive.OneDriveServer
import servers.pcloud.PCloudServer
import value.RemoteStorageId

/**
 * Sign-in by a provider's authorization code, as the provider's page gives it, through the program's OAuthHelper
 * (the backend's code exchange and token renewal) and FirebaseAuth, and the media store of the account so signed
 * in, as UserScopeDependenciesInitializerImpl makes it, against the local servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CloudProviderSignInTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * All collaborators come from the app-scope Kodein container, so the test drives the same
     * instances the app wires together.
     */
    private val di = AppCoordinator.getAppScopeKodein()
    private val oAuth: OAuthHelper = di.instance()
    private val auth: FirebaseAuth = di.instance()
    private val preferences: Preferences = di.instance()
    private val networking: Networking = di.instance()
    private val initializer = UserScopeDependenciesInitializerImpl()

    @Before
    fun startServers() {
        // The auth and backend servers start before every test; each provider test starts its own
        // storage server.
        AuthServer.start()
        BackendServer.start()
    }

    /** The account of [name] as OAuthHelper saved it; [expire] lets its access token expire. */
    private fun saved(name: String) = OAuthAccountInfoSerializable.serializer().parse(preferences.getString("${name}AccountAuthInfo", null)!!).toOAuthAccountInfo()
    /**
     * Setting expiresIn to 0 makes the next use of the account renew its token.
     */
    private fun expire(name: String) = preferences.setString("${name}AccountAuthInfo", saved(name).copy(expiresIn = 0).toSerializable().stringify())

    private fun assertRenewed(token: String, renewed: String) {
        // A renewal must produce a different token.
        assertNotEquals(token, renewed)
        // The first two dot-separated parts, which the Google test shows hold the provider name
        // and account id, must stay the same, so the renewal keeps the same account.
        assertEquals(token.split('.').take(2), renewed.split('.').take(2))
    }

    /**
     * The account that logs in on [name]'s page is exchanged and signed in by its custom token, as
     * CompleteCloudProviderOAuth does; a PNG goes up through its store as the file that [files] (server id, bytes)
     * of the account then holds; once the token has expired, a fresh store renews it and gets the same bytes back;
     * deleting it there removes it.
     */
    private fun roundTrip(provider: SignInProvider, name: String, store: () -> PhotoRemoteStorage,
                          files: (account: String) -> List<Pair<String, ByteArray>>, remoteId: (String) -> RemoteStorageId) = runBlocking {
        // The arguments are the provider name, account id, email and display name; the returned
        // code is what the provider's page would hand back.
        val code = OAuthExchanges.logInOnProviderPage(name, "id-$name", "$name@mail.test", "Name $name")
        val result = oAuth.exchangeCodeAndGetFullResult(code, "https://oauth-callback.example/oauth/cloud-provider-callback", provider)
        assertEquals(listOf("$name@mail.test", "Name $name"), listOf(result.email, result.displayName))
        // The cast fails the test unless sign-in succeeded.
        val signedIn = auth.signInWithCustomToken(result.firebaseCustomToken!!) as LogInResult.Success
        // The auth server must resolve the issued id token to the same uid the client reports.
        assertEquals(signedIn.user.uid, AuthServer.uidOf(signedIn.idToken))

        // The token's second dot-separated part is the account key that the servers' file listings
        // use.
        val account = result.access_token.split('.')[1]
        // 70_000 bytes, each (i * 31) truncated to a byte, so the content is not uniform and a
        // reordering would be caught.
        val bytes = ByteArray(70_000) { (it * 31).toByte() }
        val id = (store().upload(File(app.filesDir, "photo.png").apply { writeBytes(bytes) }, "asset-1.png") as UploadResult.Success).remoteStorageId
        // single requires exactly one file for the account; its server id, wrapped by remoteId,
        // must equal the id the upload returned.
        assertEquals(remoteId(files(account).single().first), id)
        assertArrayEquals(bytes, files(account).single().second)

        // Expiring before the download forces the fresh store to renew the token on the way.
        expire(name)
        val back = File(app.filesDir, "back.png")
        // store() builds a new store for each step, so nothing carries over from the upload; only
        // the flow's last status is checked.
        assertTrue(store().downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Success)
        assertArrayEquals(bytes, back.readBytes())
        // The saved account must now hold a renewed token for the same account.
        assertRenewed(result.access_token, saved(name).access_token)

        store().delete(id)
        // After the delete the server lists no files for the account, and a later download ends as
        // NotFound.
        assertEquals(0, files(account).size)
        assertTrue(store().downloadFile(DownloadFileSpec(back, id)).last() is DownloadFileStatus.Done.Error.NotFound)
    }

    @Test
    fun aMicrosoftAccountKeepsItsMediaOnOneDrive() {
        OneDriveServer.start()
        // OneDrive items map to their id and bytes, and the id is wrapped as
        // RemoteStorageId.OneDrive.
        roundTrip(SignInProvider.Microsoft, "microsoft", { PhotoRemoteStorageOneDriveImpl(initializer.oneDriveApi(di.instance(), oAuth, networking, FileHelperImpl)) },
            { OneDriveServer.items(it).map { file -> file.id to file.bytes } }, RemoteStorageId::OneDrive)
    }

    @Test
    fun aDropboxAccountKeepsItsMediaOnDropbox() {
        DropboxServer.start()
        roundTrip(SignInProvider.Dropbox, "dropbox", { PhotoRemoteStorageDropboxImpl(initializer.dropboxApi(oAuth, networking, FileHelperImpl)) },
            { DropboxServer.files(it).map { file -> file.id to file.bytes } }, RemoteStorageId::Dropbox)
    }

    @Test
    fun aBoxAccountKeepsItsMediaOnBox() {
        BoxServer.start()
        // Box entries without bytes are dropped, so only stored content counts toward the single
        // file.
        roundTrip(SignInProvider.Box, "box", { PhotoRemoteStorageBoxImpl(initializer.boxApi(oAuth, networking, FileHelperImpl, preferences)) },
            { BoxServer.items(it).mapNotNull { file -> file.bytes?.let { file.id to it } } }, RemoteStorageId::Box)
    }

    @Test
    fun aPCloudAccountKeepsItsMediaOnPCloud() {
        PCloudServer.start()
        // pCloud file ids are numbers, turned into strings for RemoteStorageId.PCloud; the last
        // argument is a lambda that always returns null.
        roundTrip(SignInProvider.PCloud, "pcloud", { PhotoRemoteStoragePCloudImpl(initializer.pCloudApi(oAuth, networking, FileHelperImpl, preferences, di.instance(), { null })) },
            { PCloudServer.files(it).map { file -> file.fileId.toString() to file.bytes } }, RemoteStorageId::PCloud)
    }

    /** As LogInWithGoogle exchanges a server auth code; the code is used once, and its refresh token renews at Google's endpoint only. */
    @Test
    fun googleServerAuthCodeSignsInTheAccountItNames() = runBlocking<Unit> {
        val code = OAuthExchanges.logInOnProviderPage("google", "g-code-1", "g@mail.test", "Name G")
        // The exchange saves the Google account in Preferences, which is why expire("google")
        // works below.
        val account = oAuth.getOAuthAccountFromCodeAndSaveToLocal(code, "https://app.example", SignInProvider.Google)
        // Logs in with the id token of the exchanged account, not a custom token.
        val signedIn = auth.logIn(LogInData.Google(account.idToken)) as LogInResult.Success
        assertEquals(listOf("g-code-1", "g@mail.test", "Name G"), listOf(signedIn.user.uid, signedIn.user.email, signedIn.user.displayName))
        assertEquals(listOf("google", "g-code-1"), account.access_token.split('.').take(2))
        // Exchanging the same code a second time throws OAuthProviderException.
        assertThrows(OAuthProviderException::class.java) { runBlocking { oAuth.getOAuthAccountFromCodeAndSaveToLocal(code, "https://app.example", SignInProvider.Google) } }

        expire("google")
        // Copies the expired Google account under Box's key, so renewing Box's token uses Google's
        // refresh token.
        preferences.setString("boxAccountAuthInfo", preferences.getString("googleAccountAuthInfo", null))
        // That renewal ends in OAuthReAuthRequiredException rather than a token.
        assertThrows(OAuthReAuthRequiredException::class.java) { runBlocking { oAuth.getAccessTokenOfSavedUser(SignInProvider.Box) } }
        // Google's own renewal returns a new token for the same account.
        assertRenewed(account.access_token, oAuth.getAccessTokenOfSavedUser(SignInProvider.Google)!!)
    }
}
