/*
 * Converts the enum to and from its ordinal, with null read as 0, which is TASK.
 */
package entity.support.dateScheduler

enum class PlanningItemTypeDeprecated {

    TASK, EVENT;

    companion object {
        fun fromIntValueOrDefault(intValue: Int?) = fromIntValue(intValue ?: 0)

        /**
         * Values outside 0..1 miss the map, so the !! throws a NullPointerException.
         */
        fun fromIntValue(intValue: Int): PlanningItemTypeDeprecated = values().associateBy { it.ordinal }[intValue]!!
    }
}

val PlanningItemTypeDeprecated.intValue: Int
    get() = ordinal
