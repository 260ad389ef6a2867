package component

import entity.TimeOfDay

/**
 * The block info id, or null for AllDay.
 */
fun BlockFilter.getBlockIdOrNull(): String? = when (this) {
    BlockFilter.AllDay -> null
    is BlockFilter.Block -> info
}

/**
 * AllDay matches times of day with no block; Block matches those of its block info.
 */
fun BlockFilter.check(timeOfDay: TimeOfDay): Boolean = timeOfDay.block == getBlockIdOrNull()
