/*
 * Supplies secure random bytes and SHA-256 digests, which the PKCE helper uses to build a code
 * verifier and its challenge.
 */
@file:JvmName("PkceHelperKt")

package component.integration

import java.security.MessageDigest
import java.security.SecureRandom

internal fun secureRandomBytes(size: Int): ByteArray {
    val bytes = ByteArray(size)
    SecureRandom().nextBytes(bytes)
    return bytes
}

internal fun sha256(input: ByteArray): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(input)
}
