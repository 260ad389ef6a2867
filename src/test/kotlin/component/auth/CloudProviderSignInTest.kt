package component.auth

import app.ixbetro.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.LogInResult
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import serializable.OAuthAccountInfoSerializable
import serializable.toSerializable
import servers.auth.AuthServer
import servers.backend.BackendServer
import servers.backend.OAuthExchanges

/**
 * Sign-in by a provider's authorization code, as the provider's page gives it: the backend's code exchange
 * and token renewal through the program's OAuthHelper, and the sign-in that follows through its FirebaseAuth,
 * against the local servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CloudProviderSignInTest {
    private val di get() = AppCoordinator.getAppScopeKodein()
    private val oAuth: OAuthHelper get() = di.instance()
    private val auth: FirebaseAuth get() = di.instance()
    private val preferences: Preferences get() = di.instance()

    @Before
    fun startServers() {
        AuthServer.start()
        BackendServer.start()
    }

    /** Exchanges, as CompleteCloudProviderOAuth does, the code of the account that logs in on [name]'s page, and signs in its custom token. */
    private fun signsInWithItsCustomToken(provider: SignInProvider, name: String, savedAs: String) = runBlocking<Unit> {
        val code = OAuthExchanges.logInOnProviderPage(name, "id-$name", "$name@mail.test", "Name $name")
        val result = oAuth.exchangeCodeAndGetFullResult(code, "https://oauth-callback.example/oauth/cloud-provider-callback", provider, "verifier")
        assertEquals(listOf("$name@mail.test", "Name $name"), listOf(result.email, result.displayName))
        val signedIn = auth.signInWithCustomToken(result.firebaseCustomToken!!) as LogInResult.Success
        assertEquals(signedIn.user.uid, AuthServer.uidOf(signedIn.idToken))
        assertThrows(OAuthProviderException::class.java) { runBlocking { oAuth.exchangeCodeAndGetFullResult(code, "https://oauth-callback.example/oauth/cloud-provider-callback", provider, "verifier") } }
        renewsForTheSameAccountOnly(provider, savedAs, result.access_token)
    }

    /** Once the saved access token [token] has expired, the next comes from the refresh endpoint, for the same account; its refresh token renews nothing of another provider. */
    private suspend fun renewsForTheSameAccountOnly(provider: SignInProvider, savedAs: String, token: String) {
        val expired = OAuthAccountInfoSerializable.serializer().parse(preferences.getString(savedAs, null)!!).toOAuthAccountInfo()
            .copy(expiresIn = 0).toSerializable().stringify()
        preferences.setString(savedAs, expired)
        val renewed = oAuth.getAccessTokenOfSavedUser(provider)!!
        assertNotEquals(token, renewed)
        assertEquals(token.split('.').take(2), renewed.split('.').take(2))
        val other = if (provider == SignInProvider.Box) SignInProvider.Dropbox to "dropboxAccountAuthInfo" else SignInProvider.Box to "boxAccountAuthInfo"
        preferences.setString(other.second, expired)
        assertThrows(OAuthReAuthRequiredException::class.java) { runBlocking { oAuth.getAccessTokenOfSavedUser(other.first) } }
    }

    @Test
    fun aMicrosoftCodeSignsInItsAccountWhoseTokenRenews() = signsInWithItsCustomToken(SignInProvider.Microsoft, "microsoft", "microsoftAccountAuthInfo")

    @Test
    fun aDropboxCodeSignsInItsAccountWhoseTokenRenews() = signsInWithItsCustomToken(SignInProvider.Dropbox, "dropbox", "dropboxAccountAuthInfo")

    @Test
    fun aBoxCodeSignsInItsAccountWhoseTokenRenews() = signsInWithItsCustomToken(SignInProvider.Box, "box", "boxAccountAuthInfo")

    @Test
    fun aPCloudCodeSignsInItsAccountWhoseTokenRenews() = signsInWithItsCustomToken(SignInProvider.PCloud, "pcloud", "pcloudAccountAuthInfo")

    @Test
    fun googleServerAuthCodeSignsInTheAccountItNames() = runBlocking<Unit> {
        val code = OAuthExchanges.logInOnProviderPage("google", "g-code-1", "g@mail.test", "Name G")
        // As LogInWithGoogle exchanges a server auth code.
        val account = oAuth.getOAuthAccountFromCodeAndSaveToLocal(code, "https://app.example", SignInProvider.Google)
        val signedIn = auth.logIn(LogInData.Google(account.idToken)) as LogInResult.Success
        assertEquals(listOf("g-code-1", "g@mail.test", "Name G"), listOf(signedIn.user.uid, signedIn.user.email, signedIn.user.displayName))
        assertEquals(listOf("google", "g-code-1"), account.access_token.split('.').take(2))
        renewsForTheSameAccountOnly(SignInProvider.Google, "googleAccountAuthInfo", account.access_token)
    }
}
