/*
 * Checks passphrase setup, enabling encryption and the exchange of encrypted entities, using the
 * app's encryption operations and converters. User info is kept on the local backend, with a
 * device copy held in memory. signedIn creates and registers a Google account and returns a
 * BackendImpl for it, and Device adapts that backend to the UserDAO the operations take. The first
 * test follows the required order: a passphrase of the user's own must be set before
 * ToggleEncryptionOperation can enable encryption. The second test encrypts a label with a known
 * key, syncs it to another device id and decrypts it there.
 */
package component.backend

import app.ixbetro.MyApplication
import com.soywiz.klock.DateTimeTz
import component.RuntimeEnvironment
import component.auth.LogInData
import component.auth.SignInProvider
import data.firebaseEntity.LabelFB
import data.storingEntity.LabelStoringData
import data.storingEntity.toFB
import entity.EncryptionNotSetupProperlyException
import entity.LoggingInUserInfo
import entity.UserInfo
import entity.support.sync.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.appcore.business.operation.encryption.SetPassphraseOperation
import org.welvitra.diary.appcore.business.operation.encryption.ToggleEncryptionOperation
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.FirebaseRESTImpl
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.EncryptionHolderImpl
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.auth.AuthServer
import servers.backend.BackendServer
import java.util.Base64

/**
 * The account's encryption passphrase and its encrypted entries as they travel through the backend,
 * through the program's own operations and converters against the local servers (the store stays closed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class EncryptionExchangeTest {
    /**
     * Resolved anew from the app-scope Kodein on each access.
     */
    private val di get() = AppCoordinator.getAppScopeKodein()
    /**
     * Holds this device's encryption key, which the first test compares with the key the backend
     * keeps wrapped.
     */
    private val preferences: Preferences get() = di.instance()

    @Before
    fun startServers() {
        AuthServer.start()
        BackendServer.start()
    }

    /**
     * Signs in with a Google-shaped token for sub and stores its tokens for the backend client. It
     * then registers the account in English and returns a BackendImpl whose uid is sub itself.
     */
    private suspend fun signedIn(sub: String): BackendImpl {
        val auth: FirebaseAuth = di.instance()
        val idTokens: IdTokenStorage = di.instance()
        val claims = """{"sub":"$sub","email":"$sub@mail.test","name":"Name $sub"}"""
        val result = auth.logIn(LogInData.Google("e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())}.sig")) as LogInResult.Success
        idTokens.storeForFirebase(result.idToken, result.refreshToken, result.expiresTime)
        auth.registerWithServer(LoggingInUserInfo.WithEmail(sub, false, "$sub@mail.test", "Name $sub", null, SignInProvider.Google, "en"), result.idToken)
        return BackendImpl(sub, di.instance(), idTokens, di.instance())
    }

    /** The account's user info on [backend], and this device's copy of it in memory, where the store would keep it. */
    private class Device(val backend: Backend) : UserDAO {
        /**
         * Null until an operation saves user info; getLocalUserInfo throws NullPointerException
         * before then.
         */
        var local: UserInfo? = null
        override suspend fun saveUserInfoToLocal(userInfo: UserInfo) { local = userInfo }
        override fun getLocalUserInfoBlocking() = local
        override suspend fun getLocalUserInfo() = local!!
        override suspend fun getLocalUserInfoMaybe() = local
        /**
         * Remote reads and writes go straight to the backend, so backend.getUserInfo sees whatever
         * the operations pushed.
         */
        override suspend fun saveUserInfoToRemote(userInfo: UserInfo) = backend.updateUserInfo(userInfo)
        override suspend fun getRemoteUserInfo() = backend.getUserInfo()
    }

    @Test
    fun onlyAPassphraseOfTheUsersOwnEnablesEncryptionAndTheBackendKeepsTheKeyItWraps() = runBlocking<Unit> {
        val backend = signedIn("c-1")
        val device = Device(backend)
        val holder = EncryptionHolderImpl(Encryption(null, null, true, DI.environment))
        val firebase = FirebaseRESTImpl("c-1", di.instance(), di.instance())
        // Wrapped in runBlocking so assertThrows can take it as a plain lambda.
        fun enable() = runBlocking { ToggleEncryptionOperation(true, preferences, device, holder).run() }
        assertThrows(EncryptionNotSetupProperlyException::class.java) { enable() }
        // The default passphrase, the uid, is what turning encryption off leaves behind.
        SetPassphraseOperation("c-1", device, preferences, holder, firebase).run()
        assertThrows(EncryptionNotSetupProperlyException::class.java) { enable() }
        // Neither refused attempt turned the backend's encryption flag on.
        assertFalse(backend.getUserInfo().encryptionEnabled)

        SetPassphraseOperation("my own phrase", device, preferences, holder, firebase).run()
        enable()
        // The backend's copy after enabling; its wrapped key and encrypted uid are what a
        // passphrase is checked against.
        val kept = backend.getUserInfo()
        assertTrue(kept.encryptionEnabled)
        // An account without a subscription (the backend grants none) still encrypts nothing new.
        assertFalse(holder.encryption.shouldEncrypt)
        // The operation takes the phrase, the wrapped key, the encrypted uid and the uid: the
        // chosen phrase passes and the uid as phrase fails, so the key is no longer wrapped under
        // the default.
        assertTrue(CheckPassphraseOperation("my own phrase", kept.passphraseEncryptedKey!!, kept.encryptedUid!!, "c-1").run())
        assertFalse(CheckPassphraseOperation("c-1", kept.passphraseEncryptedKey!!, kept.encryptedUid!!, "c-1").run())
        // Decrypting the wrapped key with the phrase gives exactly the key in this device's
        // preferences, so the backend holds the same key under the passphrase.
        assertEquals(preferences.encryptionKey, DI.cryptLib.decryptCipherTextWithRandomIV(kept.passphraseEncryptedKey!!, "my own phrase"))
    }

    @Test
    fun anEncryptedEntryReachesTheBackendAsCipherTextAndAnotherDeviceReadsItWithTheKeyOnly() = runBlocking<Unit> {
        val backend = signedIn("c-2")
        // A fixed key with the encrypt flag on, so conversion to the backend form can encrypt.
        val encryption = Encryption(null, "key-of-c-2", true, DI.environment)
        val label = LabelFB(id = "label-secret", title = "Dear diary").toStoringData(encryption)
        // toFB runs on a copy whose metadata is marked encrypted, and the resulting title must no
        // longer be the plain text.
        val encrypted = label.updateMetadata(label.metaData.copy(encryption = true)).toFB(encryption)
        assertNotEquals("Dear diary", (encrypted as LabelFB).title)
        backend.updateData(UpdateServerDataRequest(listOf(EntityUpdateRequest.Update(encrypted, DateTimeTz.nowLocal())), null))

        // A different device id, so the label is fetched as another device would receive it.
        val other = backend.getSyncData(DeviceInfo("device-2", 31, "model", "maker", RuntimeEnvironment.Android, "os", "10.5.35", 1))
        val received = other.changes.entities.single { it.item.id == "label-secret" } as ServerEntity.Valid
        // The raw received data must not contain the plain title anywhere.
        assertTrue("Dear diary" !in received.data)
        // Reading needs only the key: this Encryption has its flag off and still yields the plain
        // title.
        assertEquals("Dear diary", received.getStoringEntity<entity.Label>(Encryption(null, "key-of-c-2", false, DI.environment)).let { (it as LabelStoringData).title })
        // With another key the title must not come out plain; runCatching turns a failed
        // decryption into null, which passes as well.
        assertNotEquals("Dear diary", runCatching { (received.getStoringEntity<entity.Label>(Encryption(null, "another key", true, DI.environment)) as LabelStoringData).title }.getOrNull())
    }
}
