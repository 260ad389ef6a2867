/*
 * Describes what each login path hands over: a Google or Apple ID token, or a Firebase custom
 * token with either profile fields or WebDAV server details; the provider property maps each
 * variant to its SignInProvider.
 */
package component.auth

sealed class LogInData {
    data class Google(val idToken: String) : LogInData()

    data class Apple(
        val idToken: String,
        val authorizationCode: String,
        val givenName: String?,
        val familyName: String?
    ) : LogInData()

    /**
     * Sign-in through a Firebase custom token, together with the
     * provider it stands for.
     */
    data class CustomToken(
        val firebaseCustomToken: String,
        val signInProvider: SignInProvider,
        val email: String?,
        val displayName: String?,
        val photoUrl: String?
    ) : LogInData()

    /**
     * WebDAV server login, carrying a Firebase custom token.
     */
    data class WebDAVLogin(
        val firebaseCustomToken: String,
        val serverUrl: String,
        val username: String,
        val displayName: String?
    ) : LogInData()
}

/**
 * The when covers every subclass with no else branch, so a new LogInData subclass fails to compile
 * until it is mapped here; CustomToken returns its stored provider.
 */
val LogInData.provider: SignInProvider
    get() = when (this) {
        is LogInData.Google -> SignInProvider.Google
        is LogInData.Apple -> SignInProvider.Apple
        is LogInData.CustomToken -> signInProvider
        is LogInData.WebDAVLogin -> SignInProvider.WebDAV
    }
