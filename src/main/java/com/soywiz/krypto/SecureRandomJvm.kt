/*
 * Supplies random bytes from one lazily created JVM SecureRandom, applying PRNGFixes first unless
 * randomUnittesting is set.
 */
package com.soywiz.krypto

fun fillRandomBytes(array: ByteArray) = jrandom.nextBytes(array)

private val jrandom: java.security.SecureRandom by lazy {
	if (!randomUnittesting) {
		PRNGFixes.apply()
	}
	java.security.SecureRandom()
}
