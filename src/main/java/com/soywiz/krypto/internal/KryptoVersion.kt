/*
 * Declares one internal compile-time string constant, visible only inside this module.
 */
package com.soywiz.krypto.internal

internal const val KRYPTO_VERSION: String = "1.9.2"
