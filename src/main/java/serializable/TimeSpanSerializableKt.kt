/*
 * Converts a TimeSpan to its serializable form, dropping sub-millisecond fractions.
 */
package serializable

import com.soywiz.klock.TimeSpan

fun TimeSpan.toSerializable(): TimeSpanSerializable = TimeSpanSerializable(millisecondsLong)
