/*
 * Converts a DateTimeWeek to serializable form, filling only monday and leaving firstDay null.
 */
@file:JvmName("DateTimeWeekSerializableKt")

package serializable

import component.DateTimeWeek

fun DateTimeWeek.toSerializable(): DateTimeWeekSerializable = DateTimeWeekSerializable(monday = monday.toSerializable())
