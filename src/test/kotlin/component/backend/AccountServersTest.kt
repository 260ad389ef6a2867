/*
 * Runs the app's own sign-in, backend and integration clients against the local auth and backend
 * servers under Robolectric, with the application's real dependency graph. Each test signs in with
 * a Google-shaped ID token and stores the returned tokens in IdTokenStorage. It usually registers
 * the account before calling BackendImpl, so every backend call authenticates as the last stored
 * account. Both servers are started before each test. Most tests sign in under their own subject
 * (g-1 to g-7), so their accounts do not meet.
 */
package component.backend

import app.ixbetro.MyApplication
import com.soywiz.klock.DateTimeTz
import component.RuntimeEnvironment
import component.auth.LogInData
import component.auth.SignInProvider
import component.integration.IntegrationBackendApi
import component.integration.IntegrationReAuthRequiredException
import data.firebaseEntity.LabelFB
import entity.LoggingInUserInfo
import entity.support.integration.IntegrationProvider
import entity.support.sync.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.ApiException
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LinkAnonymousResult
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.component.drive.PhotoRemoteStorageDriveImpl
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.auth.AuthServer
import servers.backend.BackendServer
import java.util.Base64

/** Sign-in, the backend's account and sync data, and integration tokens, through the program's own clients against the local servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AccountServersTest {
    /**
     * A getter, not a stored value: every access asks AppCoordinator for the current app-scope
     * Kodein, and the three properties below are resolved from it anew each time.
     */
    private val di get() = AppCoordinator.getAppScopeKodein()
    private val auth: FirebaseAuth get() = di.instance()
    /**
     * The tests store the latest sign-in's tokens here and hand this same storage to every
     * BackendImpl, which is why backend("g-1") in the expired-token test carries g-3's token.
     */
    private val idTokens: IdTokenStorage get() = di.instance()
    private val networking: Networking get() = di.instance()

    @Before
    fun startServers() {
        // Every test reaches the auth server, and all but the anonymous-media test also reach the
        // backend.
        AuthServer.start()
        BackendServer.start()
    }

    private fun googleIdToken(sub: String, email: String, name: String): String {
        val claims = """{"sub":"$sub","email":"$email","name":"$name"}"""
        // JWT segments carry no '=' padding, so withoutPadding is needed for claim strings whose
        // byte length is not a multiple of three.
        return "e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())}.sig"
    }

    /**
     * Signs in for sub and stores the ID token, refresh token and expiry so later backend calls
     * authenticate as this account; the cast fails the test with ClassCastException if the log-in
     * did not succeed.
     */
    private suspend fun signIn(sub: String): LogInResult.Success {
        val result = auth.logIn(LogInData.Google(googleIdToken(sub, "$sub@mail.test", "Name $sub"))) as LogInResult.Success
        idTokens.storeForFirebase(result.idToken, result.refreshToken, result.expiresTime)
        return result
    }

    /**
     * Registers the user with the backend as a Google email account in English; the !! on email
     * and displayName rely on the auth server copying both claims, as the first test checks.
     */
    private suspend fun register(result: LogInResult.Success) = auth.registerWithServer(
        LoggingInUserInfo.WithEmail(result.user.uid, false, result.user.email!!, result.user.displayName!!, null, SignInProvider.Google, "en"), result.idToken)

    /**
     * The uid goes into the client as given; the fourth argument is resolved from Kodein by its
     * type.
     */
    private fun backend(uid: String) = BackendImpl(uid, networking, idTokens, di.instance())

    /**
     * Device records differ only by id, so equal ids describe the same device to the sync
     * endpoints.
     */
    private fun device(id: String) = DeviceInfo(id, 31, "model", "maker", RuntimeEnvironment.Android, "os", "10.5.35", 1)

    @Test
    fun googleSignInRegistersTheAccountItsTokenNamesOnce() = runBlocking<Unit> {
        val result = signIn("g-1")
        // The uid is the token's sub claim, not a generated id, which is why a client can be built
        // from the literal subject.
        assertEquals(listOf("g-1", "g-1@mail.test", "Name g-1"), listOf(result.user.uid, result.user.email, result.user.displayName))
        val first = register(result)
        assertTrue(first.isNew)
        assertEquals("g-1@mail.test", first.userInfo.email)
        assertTrue(first.subscriptionInfos.isEmpty())
        assertFalse(register(signIn("g-1")).isNew)
        assertTrue(backend("g-1").getSubscriptionInfo().isEmpty())
    }

    @Test
    fun entitiesSentByOneDeviceComeBackToAnotherOnceAndPageByPage() = runBlocking<Unit> {
        val uid = signIn("g-2").also { register(it) }.user.uid
        val backend = backend(uid)
        val now = DateTimeTz.nowLocal()
        val labels = (1..501).map { EntityUpdateRequest.Update(LabelFB(id = "label-$it", title = "Label $it"), now) }
        // The write echoes all 501 entities, so updates are not paged.
        assertEquals(501, backend.updateData(UpdateServerDataRequest(labels, null)).entities.size)
        val second = backend.getSyncData(device("device-2"))
        assertEquals(500, second.changes.entities.size)
        val rest = backend.getEntitiesPage(second.changes.nextPage!!)
        assertEquals(listOf("label-501"), rest.entities.map { it.item.id })
        assertNull(rest.nextPage)
        // After recording serverTime as device-2's sync point, the next fetch is expected to
        // return only what changed since then.
        backend.updateDeviceSyncInfo(UpdateDeviceSyncInfoRequest(device("device-2"), second.serverTime))
        // A delete sends the entity with a new timestamp and comes back to the other device as
        // ServerEntity.Deleted rather than vanishing.
        backend.updateData(UpdateServerDataRequest(listOf(EntityUpdateRequest.Delete(labels.first().item, DateTimeTz.nowLocal())), null))
        val next = backend.getSyncData(device("device-2")).changes
        assertEquals(listOf("label-1"), next.entities.map { it.item.id })
        assertTrue(next.entities.single() is ServerEntity.Deleted)
        // The full fetch is not filtered by device-2's sync point, unlike the fetch just above
        // that returned one change.
        assertEquals(500, backend.getAllUserSyncData().changes.entities.size)
    }

    @Test
    fun anExpiredIdTokenIsRefreshedAndOnlyTheAccountsOwnTokenOpensIt() = runBlocking<Unit> {
        register(signIn("g-3"))
        // The expiry is kept in epoch milliseconds under this key, as the comparison with
        // currentTimeMillis shows.
        di.instance<Preferences>().setLong("firebaseIdTokenExpiration", 0)
        idTokens.getStoredFirebaseIdTokenOrRefresh()!!
        assertTrue(di.instance<Preferences>().getLong("firebaseIdTokenExpiration", 0) > System.currentTimeMillis())
        assertEquals("g-3@mail.test", backend("g-3").getUserInfo().email)
        // The stored token belongs to g-3, so asking for g-1's user info must be refused with 401.
        val denied = assertThrows(ApiException::class.java) { runBlocking { backend("g-1").getUserInfo() } }
        assertEquals(401, denied.returnCode)
        // An unknown refresh token surfaces as FirebaseAuthException.
        assertThrows(FirebaseAuthException::class.java) { runBlocking { auth.refreshIdToken("not-a-refresh-token") } }
    }

    @Test
    fun integrationCodesAreExchangedAndOnlyTheirRefreshTokensRenew() = runBlocking<Unit> {
        register(signIn("g-4"))
        // Built on the same token storage, so the integration calls authenticate as g-4.
        val api = IntegrationBackendApi("g-4", networking, idTokens)
        val tokens = api.exchangeCode(IntegrationProvider.GoogleCalendar, "code", "verifier")
        val account = tokens.access_token.split('.')[1]
        val renewed = api.refreshToken(IntegrationProvider.GoogleCalendar, tokens.refresh_token!!)
        assertEquals(account, renewed.access_token.split('.')[1])
        assertTrue(renewed.access_token.startsWith(IntegrationProvider.ID_GOOGLE_CALENDAR + "."))
        assertThrows(IntegrationReAuthRequiredException::class.java) {
            runBlocking { api.refreshToken(IntegrationProvider.MicrosoftCalendar, tokens.refresh_token!!) }
        }
    }

    @Test
    fun anAnonymousAccountTakesAGoogleAccountThatNoOtherAccountHas() = runBlocking<Unit> {
        val anonymous = auth.logInAnonymously() as LogInResult.Success
        idTokens.storeForFirebase(anonymous.idToken, anonymous.refreshToken, anonymous.expiresTime)
        val uid = anonymous.user.uid
        assertTrue(auth.registerWithServer(LoggingInUserInfo.Anonymous(uid, false, "en"), anonymous.idToken).isNew)
        val linked = auth.linkAnonymous(anonymous.idToken, LogInData.Google(googleIdToken("g-5", "g-5@mail.test", "Name g-5"))) as LinkAnonymousResult.Success
        assertEquals(uid, linked.user.uid)
        // The link returns new tokens; they are stored before the backend call so it authenticates
        // as the linked user.
        idTokens.storeForFirebase(linked.idToken, linked.refreshToken, linked.expiresTime)
        assertEquals("g-5@mail.test", backend(uid).linkAnonymous(linked.user).email)
        // g-6 is registered first so its Google identity is already taken when the second
        // anonymous account tries it.
        register(signIn("g-6"))
        val other = auth.logInAnonymously() as LogInResult.Success
        assertTrue(auth.linkAnonymous(other.idToken, LogInData.Google(googleIdToken("g-6", "g-6@mail.test", "Name g-6"))) is LinkAnonymousResult.Error.UserCollision)
    }

    @Test
    fun anAnonymousAccountsUserScopeKeepsItsMediaOnGoogleDrive() = runBlocking<Unit> {
        val anonymous = auth.logInAnonymously() as LogInResult.Success
        // Anonymous accounts have no sign-in provider, the case the user scope must still handle.
        assertNull(anonymous.user.provider)
        // The user scope that setupUser makes after the sign-in, for the account and its provider (none).
        AppCoordinator.injectorProvider.setUserKodein(anonymous.user.uid, anonymous.user.provider)
        try {
            assertTrue(AppCoordinator.getUserScopeKodein()!!.instance<PhotoRemoteStorage>() is PhotoRemoteStorageDriveImpl)
        } finally {
            // Released in finally so a failed assertion does not leave this user scope set for
            // later tests in the same process.
            AppCoordinator.injectorProvider.userScopeReleased()
        }
    }

    @Test
    fun aDeletedNewAccountIsGoneAndItsTokenNoLongerOpensIt() = runBlocking<Unit> {
        val result = signIn("g-7")
        register(result)
        backend("g-7").deleteNewUserAccount(result.user)
        assertEquals(401, assertThrows(ApiException::class.java) { runBlocking { backend("g-7").getUserInfo() } }.returnCode)
        assertTrue(register(signIn("g-7")).isNew)
    }
}
