/*
 * Maps each backlog group type to a fixed integer code and wraps it in
 * BacklogGroupTypeSerializable. The class and instance forms of intValue read the same four-entry
 * table, so encoding stays consistent.
 */
@file:JvmName("BacklogGroupTypeSerializableKt")

package serializable

import entity.support.dateScheduler.BacklogGroupType
import kotlin.reflect.KClass

/**
 * Example: a ByArea instance produces BacklogGroupTypeSerializable(2).
 */
fun BacklogGroupType.toSerializable() = when (this) {
    is BacklogGroupType.ByTarget -> BacklogGroupTypeSerializable(BacklogGroupType.ByTarget::class.intValue)
    is BacklogGroupType.ByBlock -> BacklogGroupTypeSerializable(BacklogGroupType.ByBlock::class.intValue)
    is BacklogGroupType.ByArea -> BacklogGroupTypeSerializable(BacklogGroupType.ByArea::class.intValue)
    is BacklogGroupType.ByJourney -> BacklogGroupTypeSerializable(BacklogGroupType.ByJourney::class.intValue)
}

// Integer code stored in the serialized form for each group type
val <T: BacklogGroupType> KClass<T>.intValue: Int
    get() = when (this) {
        BacklogGroupType.ByTarget::class -> 0
        BacklogGroupType.ByBlock::class -> 1
        BacklogGroupType.ByArea::class -> 2
        BacklogGroupType.ByJourney::class -> 3
        else -> throw IllegalArgumentException()
    }

/**
 * Matches on the exact runtime class, so any class outside the four listed throws.
 */
val BacklogGroupType.intValue: Int
    get() = this::class.intValue
