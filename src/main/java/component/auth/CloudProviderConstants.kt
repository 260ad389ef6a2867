/*
 * Gathers compile-time OAuth settings for the sign-in and calendar providers: client IDs and app
 * keys, scope strings, one redirect URI, and the key strings used to save a pending flow's state
 * and code verifier and to flag a calendar link for reauthentication.
 */
package component.auth

object CloudProviderConstants {
    /**
     * Scopes sit in one space-separated string, the form the OAuth scope parameter takes.
     */
    const val GOOGLE_SIGN_IN_SCOPES =
        "openid email profile https://www.googleapis.com/auth/drive.appdata"

    const val GOOGLE_CALENDAR_CLIENT_ID =
        "YOUR_GOOGLE_CALENDAR_CLIENT_ID.apps.googleusercontent.com"

    const val GOOGLE_CALENDAR_SCOPES =
        "openid email https://www.googleapis.com/auth/calendar.events https://www.googleapis.com/auth/calendar.readonly"

    const val PCLOUD_CLIENT_ID = "YOUR_PCLOUD_CLIENT_ID"

    const val DROPBOX_APP_KEY = "YOUR_DROPBOX_APP_KEY"

    const val BOX_CLIENT_ID = "YOUR_BOX_CLIENT_ID"

    const val MICROSOFT_CLIENT_ID = "YOUR_MICROSOFT_CLIENT_ID"
    /**
     * Both Microsoft IDs resolve to the same compile-time value, so changing one changes the
     * other.
     */
    const val MICROSOFT_CALENDAR_CLIENT_ID = MICROSOFT_CLIENT_ID
    const val MICROSOFT_SIGN_IN_SCOPES =
        "openid profile email offline_access User.Read Files.ReadWrite.AppFolder"

    const val MICROSOFT_CALENDAR_SCOPES =
        "openid email User.Read Calendars.ReadWrite offline_access"

    /**
     * Google and Microsoft get separate keys, so the two flows' saved values never collide.
     */
    const val PREF_KEY_INTEGRATION_OAUTH_STATE_GOOGLE = "integration_oauth_state_google"
    const val PREF_KEY_INTEGRATION_OAUTH_CODE_VERIFIER_GOOGLE = "integration_oauth_code_verifier_google"
    const val PREF_KEY_INTEGRATION_OAUTH_STATE_MICROSOFT = "integration_oauth_state_microsoft"
    const val PREF_KEY_INTEGRATION_OAUTH_CODE_VERIFIER_MICROSOFT = "integration_oauth_code_verifier_microsoft"

    const val PREF_KEY_OAUTH_PENDING_STATE = "oauth_pending_state"
    const val PREF_KEY_OAUTH_PENDING_CODE_VERIFIER = "oauth_pending_code_verifier"
    const val PREF_KEY_OAUTH_PENDING_ACCEPT_CHALLENGE = "oauth_pending_accept_challenge"

    const val PREF_KEY_INTEGRATION_REAUTH_REQUIRED_GOOGLE =
        "integration_reauth_required_google_calendar"
    const val PREF_KEY_INTEGRATION_REAUTH_REQUIRED_MICROSOFT =
        "integration_reauth_required_microsoft_calendar"

    const val DEFAULT_WEB_HOST = "app.example"

    const val OAUTH_REDIRECT_URI =
        "https://backend.example/oauth/cloud-provider-callback"
    /**
     * Integration flows reuse the sign-in redirect URI.
     */
    const val INTEGRATION_OAUTH_REDIRECT_URI = OAUTH_REDIRECT_URI
    const val GOOGLE_CALENDAR_DEDICATED_CLIENT_ID =
        "YOUR_GOOGLE_CALENDAR_DEDICATED_CLIENT_ID.apps.googleusercontent.com"
}
