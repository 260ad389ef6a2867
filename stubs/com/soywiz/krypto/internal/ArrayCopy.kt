// Stand-in for Krypto's internal com.soywiz.krypto.internal.arraycopy, which the vendored
// SecureRandom.kt calls (the rest of Krypto is vendored in src/main/java).
package com.soywiz.krypto.internal

/** Copies [size] bytes from [src] at [srcPos] to [dst] at [dstPos]. */
internal fun arraycopy(src: ByteArray, srcPos: Int, dst: ByteArray, dstPos: Int, size: Int) {
    System.arraycopy(src, srcPos, dst, dstPos, size)
}
