package component.integration

import kotlin.io.encoding.Base64

object PkceHelper {
    // Generate a random code verifier (43-128 chars, unreserved characters)
    fun generateCodeVerifier(): String {
        val bytes = secureRandomBytes(32) // 32 bytes -> 43 chars after Base64 URL encode
        return Base64.UrlSafe.encode(bytes).trimEnd('=')
    }

    // Generate code challenge using SHA-256 and Base64 URL encode
    fun generateCodeChallenge(verifier: String): String {
        val bytes = verifier.encodeToByteArray()
        val digest = sha256(bytes)
        return Base64.UrlSafe.encode(digest).trimEnd('=')
    }
}
