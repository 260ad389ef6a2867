/*
 * Builds OAuth authorization-code request URLs for sign-in providers and for calendar integration
 * providers, and maps each provider to a string ID. Each branch joins a fixed endpoint and client
 * ID with the URL-encoded redirect URI, state and scope. The caller creates the state and, where a
 * branch needs one, the PKCE code challenge before calling, then sends the user to the returned
 * URL. The object holds no state.
 */
package component.auth

import entity.support.integration.IntegrationProvider
import io.ktor.http.encodeURLParameter

/**
 * Builds OAuth authorization URLs and converts provider objects to their
 * string IDs.
 */
object OAuthAuthorizeUrl {

    /**
     * Only the Microsoft branch reads codeChallenge. The other branches ignore it, so passing one
     * for Dropbox, Box, pCloud or Google changes nothing.
     */
    fun build(
        provider: SignInProvider,
        redirectUri: String,
        state: String,
        codeChallenge: String? = null,
    ): String = when (provider) {
        // token_access_type=offline asks Dropbox to issue a refresh token along with the access
        // token.
        SignInProvider.Dropbox ->
            "https://www.dropbox.com/oauth2/authorize" +
                "?client_id=YOUR_DROPBOX_CLIENT_ID" +
                "&redirect_uri=${redirectUri.encodeURLParameter()}" +
                "&response_type=code" +
                "&token_access_type=offline" +
                "&state=${state.encodeURLParameter()}"

        SignInProvider.Box ->
            "https://account.box.com/api/oauth2/authorize" +
                "?client_id=YOUR_BOX_CLIENT_ID" +
                "&redirect_uri=${redirectUri.encodeURLParameter()}" +
                "&response_type=code" +
                "&state=${state.encodeURLParameter()}"

        SignInProvider.PCloud ->
            "https://my.pcloud.com/oauth2/authorize" +
                "?client_id=YOUR_PCLOUD_CLIENT_ID" +
                "&redirect_uri=${redirectUri.encodeURLParameter()}" +
                "&response_type=code" +
                "&state=${state.encodeURLParameter()}"

        SignInProvider.Microsoft -> {
            // A null challenge throws IllegalArgumentException. The check also smart-casts
            // codeChallenge to non-null for the encode call below.
            requireNotNull(codeChallenge) { "Microsoft sign-in requires a PKCE code challenge" }
            // The space-separated scope list is encoded as one parameter value.
            val scope = "openid profile email offline_access User.Read Files.ReadWrite.AppFolder"
            "https://login.microsoftonline.com/common/oauth2/v2.0/authorize" +
                "?client_id=YOUR_MICROSOFT_CLIENT_ID" +
                "&redirect_uri=${redirectUri.encodeURLParameter()}" +
                "&response_type=code" +
                "&scope=${scope.encodeURLParameter()}" +
                "&code_challenge=${codeChallenge.encodeURLParameter()}" +
                "&code_challenge_method=S256" +
                "&state=${state.encodeURLParameter()}"
        }

        // access_type=offline together with prompt=consent asks Google for a refresh token on each
        // sign-in. This branch sends no PKCE challenge.
        SignInProvider.Google -> {
            val scope = "openid email profile https://www.googleapis.com/auth/drive.appdata"
            "https://accounts.google.com/o/oauth2/v2/auth" +
                "?client_id=YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com" +
                "&redirect_uri=${redirectUri.encodeURLParameter()}" +
                "&response_type=code" +
                "&scope=${scope.encodeURLParameter()}" +
                "&access_type=offline" +
                "&prompt=consent" +
                "&state=${state.encodeURLParameter()}"
        }

        // error() throws IllegalStateException, so callers must route these two providers to a
        // different sign-in path.
        SignInProvider.Apple,
        SignInProvider.WebDAV,
        -> error("OAuth browser flow not used for ${provider::class.simpleName}")
    }

    /** Stable string ID for the provider. */
    fun providerIdString(provider: SignInProvider): String = when (provider) {
        // The when has no else branch, so every SignInProvider needs an entry here and in build.
        SignInProvider.Dropbox -> "dropbox.com"
        SignInProvider.Box -> "box.com"
        SignInProvider.PCloud -> "pcloud.com"
        SignInProvider.Google -> "google.com"
        SignInProvider.Apple -> "apple.com"
        SignInProvider.Microsoft -> "microsoft.com"
        SignInProvider.WebDAV -> "webdav"
    }

    // ---------------------------------------------------------------------------
    // Integration provider helpers
    // ---------------------------------------------------------------------------

    fun buildIntegration(
        provider: IntegrationProvider,
        redirectUri: String,
        state: String,
        codeChallenge: String,
        loginHint: String? = null,
    ): String {
        // Each value is encoded once and reused by both branches.
        val encodedRedirectUri = redirectUri.encodeURLParameter()
        val encodedState = state.encodeURLParameter()
        val encodedCodeChallenge = codeChallenge.encodeURLParameter()
        // Null and blank hints are both treated as no hint.
        val trimmedHint = loginHint?.takeIf { it.isNotBlank() }
        val accountChooserParam = trimmedHint?.let { "&login_hint=${it.encodeURLParameter()}" }.orEmpty()
        // Only the two-word value contains a space, so only it is encoded here; the result is
        // inserted later without further encoding. With a hint, the Google account chooser is
        // skipped. The Microsoft branch does not read this value.
        val googlePrompt = if (trimmedHint != null) "consent" else "select_account consent".encodeURLParameter()
        return when (provider) {
            is IntegrationProvider.GoogleCalendar -> {
                val scope = "openid email https://www.googleapis.com/auth/calendar.events " +
                    "https://www.googleapis.com/auth/calendar.readonly"
                "https://accounts.google.com/o/oauth2/v2/auth" +
                    "?client_id=YOUR_GOOGLE_CALENDAR_CLIENT_ID.apps.googleusercontent.com" +
                    "&redirect_uri=$encodedRedirectUri" +
                    "&response_type=code" +
                    "&scope=${scope.encodeURLParameter()}" +
                    "&access_type=offline" +
                    "&prompt=$googlePrompt" +
                    "&code_challenge=$encodedCodeChallenge" +
                    "&code_challenge_method=S256" +
                    accountChooserParam +
                    "&state=$encodedState"
            }
            is IntegrationProvider.MicrosoftCalendar -> {
                // Like the Google branch, this one sends the PKCE challenge with S256 and the
                // optional login_hint, but it sends no prompt parameter.
                val scope = "openid email User.Read Calendars.ReadWrite offline_access"
                "https://login.microsoftonline.com/common/oauth2/v2.0/authorize" +
                    "?client_id=YOUR_MICROSOFT_CLIENT_ID" +
                    "&redirect_uri=$encodedRedirectUri" +
                    "&response_type=code" +
                    "&scope=${scope.encodeURLParameter()}" +
                    "&code_challenge=$encodedCodeChallenge" +
                    "&code_challenge_method=S256" +
                    accountChooserParam +
                    "&state=$encodedState"
            }
        }
    }

    /**
     * Returns the ID constants declared on IntegrationProvider. Because the when has no else
     * branch, a new provider type needs an entry here as well.
     */
    fun integrationProviderIdString(provider: IntegrationProvider): String = when (provider) {
        is IntegrationProvider.GoogleCalendar -> IntegrationProvider.ID_GOOGLE_CALENDAR
        is IntegrationProvider.MicrosoftCalendar -> IntegrationProvider.ID_MICROSOFT_CALENDAR
    }
}
