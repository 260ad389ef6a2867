/*
 * Extension that turns a DateTimeMonth into DateTimeMonthSerializable by copying its month and
 * year.
 */
@file:JvmName("DateTimeMonthSerializableKt")

package serializable

import org.welvitra.diary.core.component.DateTimeMonth

fun DateTimeMonth.toSerializable(): DateTimeMonthSerializable {
    return DateTimeMonthSerializable(this.month, this.year)
}
