/*
 * Turns a DateRange into its serializable form by converting both endpoints.
 */
@file:JvmName("DateRangeSerializableKt")

package serializable

import org.welvitra.diary.core.component.DateRange

fun DateRange.toSerializable() = DateRangeSerializable(from.toSerializable(), to.toSerializable())
