/*
 * Converts between the klock TimeSpan and its serializable millisecond form, in both directions.
 */
@file:JvmName("RDTimeSpanKt")

package presentation.communication.renderData

import com.soywiz.klock.TimeSpan

/**
 * Keeps only the Long millisecond count, so fractional milliseconds are not carried over.
 */
fun TimeSpan.toRD() = RDTimeSpan(millisecondsLong)

/**
 * Widens the stored Long back to the Double millisecond value that TimeSpan is built from.
 */
fun RDTimeSpan.toCore() = TimeSpan(millisTotal.toDouble())
