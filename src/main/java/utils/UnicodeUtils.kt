/*
 * Converts an emoji string into an upper-case hexadecimal code point by rebuilding the bits of its
 * UTF-8 bytes.
 */
package utils

import io.ktor.util.toUpperCasePreservingASCIIRules
import io.ktor.utils.io.core.toByteArray

object UnicodeUtils {
	fun emojiToCodePoint(emoji: String): String? =
		tryOrNull {
			// The bit removals assume exactly four UTF-8 bytes, each at least 0x80, so its
			// sign-extended UInt has 32 binary digits.
			emoji
				.toByteArray()
				.map(Byte::toUInt)
				.map { it.toString(2).substring(startIndex = 24, endIndex = 32) }
				.joinToString(separator = "")
				.removeRange(startIndex = 24, endIndex = 26)
				.removeRange(startIndex = 16, endIndex = 18)
				.removeRange(startIndex = 8, endIndex = 10)
				.removeRange(startIndex = 0, endIndex = 4)
				.toInt(radix = 2)
				.toString(radix = 16)
				.toUpperCasePreservingASCIIRules()
		}
}
