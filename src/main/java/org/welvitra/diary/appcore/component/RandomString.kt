/*
 * Builds random alphanumeric strings from SecureRandom, ten characters by default.
 */
package org.welvitra.diary.appcore.component

import java.security.SecureRandom

class RandomString {
    private val alphabet: String = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    private var random: SecureRandom = SecureRandom()

    fun newString(len: Int = 10): String {
        val builder = StringBuilder(len);
        for (i in 0 until len)
            // nextInt(62) yields 0..61, so each index stays inside the alphabet and each symbol is
            // equally likely.
            builder.append(alphabet[random.nextInt(alphabet.length)]);
        return builder.toString();
    }
}
