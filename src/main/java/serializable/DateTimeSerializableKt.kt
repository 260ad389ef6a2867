/*
 * Extension that stores a DateTime's noTzMillis value in DateTimeSerializable, which toDateTime
 * later reads through toDateTimeFromNoTzMillis.
 */
@file:JvmName("DateTimeSerializableKt")

package serializable

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun DateTime.toSerializable(): DateTimeSerializable {
    return DateTimeSerializable(this.noTzMillis)
}
