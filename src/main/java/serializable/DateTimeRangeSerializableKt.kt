/*
 * Extension that turns a DateTimeRange into serializable form by passing each endpoint through
 * DateTime.toSerializable.
 */
@file:JvmName("DateTimeRangeSerializableKt")

package serializable

import com.soywiz.klock.DateTimeRange

fun DateTimeRange.toSerializable(): DateTimeRangeSerializable {
    return DateTimeRangeSerializable(this.from.toSerializable(), this.to.toSerializable())
}
