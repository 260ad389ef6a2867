/*
 * Immutable value holding a text, two integer positions and a done flag.
 */
package org.welvitra.diary.android.pdf

data class SplitData(val text: String = "", val previousBreak: Int = 0, val lastSpaceIndex: Int = 0, val done: Boolean = false)
