/*
 * Turns each SnapshotRange variant into SnapshotRangeSerializable and maps variant classes to
 * integer tags 0 to 3. Encoding and decoding both use this mapping, so changing a number changes
 * what already-written strings decode into.
 */
@file:JvmName("SnapshotRangeSerializableKt")

package serializable

import entity.support.SnapshotRange
import entity.support.SnapshotRange.Custom
import entity.support.SnapshotRange.Month
import entity.support.SnapshotRange.Week
import entity.support.SnapshotRange.Year
import kotlin.reflect.KClass

fun SnapshotRange.toSerializable(): SnapshotRangeSerializable = when(this) {
    is Week -> SnapshotRangeSerializable(type = Week::class.intValue, weekStart = this.weekStart.toSerializable())
    is Month -> SnapshotRangeSerializable(type = Month::class.intValue, month = this.month.toSerializable())
    is Year -> SnapshotRangeSerializable(type = Year::class.intValue, year = year)
    is Custom -> SnapshotRangeSerializable(type = Custom::class.intValue, from = this.from.toSerializable(), to = this.to.toSerializable())
}

val SnapshotRange.intValue: Int
    get() = this::class.intValue

/**
 * Any class other than the four variants throws IllegalArgumentException.
 */
val <T: SnapshotRange> KClass<T>.intValue: Int
    get() = when  {
        this == Week::class -> 0

        this == Month::class -> 1

        this == Year::class -> 2

        this == Custom::class -> 3

        else -> throw IllegalArgumentException()
    }
