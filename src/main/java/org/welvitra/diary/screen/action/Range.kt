/*
 * Lets the ranged ItemsUpdated cases be read through one start-and-length type.
 */
package org.welvitra.diary.screen.action

interface Range {
    val startIndex: Int

    val length: Int
}
