/*
 * Converts a DateTimeDate into its serializable day, month and year form. toRD simply delegates to
 * toSerializable.
 */
package serializable

import org.welvitra.diary.core.component.DateTimeDate

fun DateTimeDate.toRD(): DateTimeDateSerializable = toSerializable()

fun DateTimeDate.toSerializable(): DateTimeDateSerializable {
        return DateTimeDateSerializable(day, month, year)
}
