package com.soywiz.krypto

import com.soywiz.krypto.internal.arraycopy
import kotlin.random.Random

/** [Random] backed by the platform's secure random source. */
open class SecureRandom : Random() {
	/**
	 * The companion is itself an instance, so calls like SecureRandom.nextInt() need no object to
	 * be created.
	 */
	companion object : SecureRandom()

	/** Reads four random bytes as a big-endian int, into a buffer of its own per call. */
	private fun getInt(): Int {
		val temp = ByteArray(4)
		fillRandomBytes(temp)
		return ((temp[0].toInt() and 0xff) shl 24) or
			((temp[1].toInt() and 0xff) shl 16) or
			((temp[2].toInt() and 0xff) shl 8) or
			((temp[3].toInt() and 0xff) shl 0)
	}

	override fun nextBits(bitCount: Int): Int {
		// A 32-bit mask cannot be built with a shift, so the full int is returned directly
		if (bitCount >= 32) return getInt()
		// Keeps only the low bits; for example, bitCount 8 gives mask 0xff.
		return ((1 shl bitCount) - 1) and getInt()
	}

	override fun nextBytes(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
		val bytes = ByteArray(toIndex - fromIndex)
		fillRandomBytes(bytes)
		// Only the range from fromIndex until toIndex is overwritten; the rest of array keeps its
		// contents.
		arraycopy(bytes, 0, array, fromIndex, bytes.size)
		return array
	}
}
