/*
 * Extension functions copy a DateTimeSpan's seven fields into DateTimeSpanSerializable; toRD just
 * delegates to toSerializable.
 */
@file:JvmName("DateTimeSpanSerializableKt")

package serializable

import com.soywiz.klock.DateTimeSpan

fun DateTimeSpan.toSerializable(): DateTimeSpanSerializable {
    return DateTimeSpanSerializable(years, months, weeks, days, hours, minutes, seconds)
}

fun DateTimeSpan.toRD(): DateTimeSpanSerializable {
    return toSerializable()
}
