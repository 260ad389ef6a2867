/*
 * Defines the fixed set of sign-in providers as singleton objects and maps provider id strings
 * onto them.
 */
package component.auth

sealed class SignInProvider {
    object Apple: SignInProvider()
    object Google: SignInProvider()
    object Microsoft: SignInProvider()
    object Dropbox: SignInProvider()
    object PCloud: SignInProvider()
    object WebDAV: SignInProvider()
    object Box: SignInProvider()

    companion object {
        /**
         * Matches the id exactly and case-sensitively, so "google.com" gives Google, while
         * "Google.com" or any unlisted id gives null.
         */
        fun fromProviderId(providerId: String): SignInProvider? {
            return when (providerId) {
                "apple.com" -> Apple
                "google.com" -> Google
                "microsoft.com" -> Microsoft
                "dropbox.com" -> Dropbox
                "pcloud.com" -> PCloud
                "webdav" -> WebDAV
                "box.com" -> Box
                else -> null
            }
        }
    }
}
