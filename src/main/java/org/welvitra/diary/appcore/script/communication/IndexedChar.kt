/*
 * Pairs a character with its position; data class gives value equality.
 */
package org.welvitra.diary.appcore.script.communication

data class IndexedChar(val index: Int, val char: Char)
