/*
 * Encodes a BlockFilter as BlockFilterSerializable, storing an integer code for its kind and, only
 * for Block, its info text.
 */
@file:JvmName("BlockFilterSerializableKt")

package serializable

import component.BlockFilter
import kotlin.reflect.KClass

fun BlockFilter.toSerializable(): BlockFilterSerializable =when (this) {
    is BlockFilter.AllDay -> BlockFilterSerializable(BlockFilter.AllDay::class.intValue)
    is BlockFilter.Block -> BlockFilterSerializable(BlockFilter.Block::class.intValue, info)
}

// Integer code stored in the serialized form for each filter type
val <T: BlockFilter> KClass<T>.intValue: Int
    get() = when (this) {
        // toBlockFilter decodes with these same values, so AllDay round-trips as 0 and Block as 1.
        BlockFilter.AllDay::class -> 0
        BlockFilter.Block::class -> 1
        else -> throw IllegalArgumentException()
    }

val BlockFilter.intValue: Int
    get() = this::class.intValue
