/*
 * Builds a DateTimeTzSerializable from a DateTimeTz's withTzMillis and noTzMillis extension
 * properties, which toDateTimeTz later reads back.
 */
@file:JvmName("DateTimeTzSerializableKt")

package serializable

import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun DateTimeTz.toSerializable(): DateTimeTzSerializable {
    return DateTimeTzSerializable(withTzMillis, noTzMillis)
}
