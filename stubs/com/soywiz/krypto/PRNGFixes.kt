// Stand-in for Krypto's com.soywiz.krypto.PRNGFixes and randomUnittesting, which the vendored
// SecureRandomJvm.kt uses (the rest of Krypto is vendored in src/main/java).
package com.soywiz.krypto

/** When true, the secure random source is used as the JVM gives it, without [PRNGFixes]. */
var randomUnittesting: Boolean = false

/**
 * Fixes for the weak seeding of java.security.SecureRandom on Android 4.1 to 4.3 (API 16 to 18).
 * This app's minSdkVersion is 23 (AndroidManifest.xml), where SecureRandom is seeded properly,
 * so there is nothing to change.
 */
object PRNGFixes {
    fun apply() {}
}
