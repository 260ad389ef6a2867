/*
 * Gives a span as start plus length; start 3 and length 4 covers indexes 3 to 6.
 */
package org.welvitra.diary.appcore.component

interface Range {
    val startIndex: Int
    val length: Int
}
