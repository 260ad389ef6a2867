/*
 * Builds random strings from 62 characters, the digits plus upper- and lower-case ASCII letters.
 * The default length is 10, and a length of 0 gives an empty string.
 */
package org.welvitra.diary.core.component

class RandomString() {
    private val alphabet = "0123456789" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "abcdefghijklmnopqrstuvwxyz"

    fun newString(len: Int = 10) = buildString(len) {
        for (i in 0 until len) {
            append(alphabet.random())
        }
    }
}
