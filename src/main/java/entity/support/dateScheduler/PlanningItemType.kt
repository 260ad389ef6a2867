/*
 * Lists the two planning item kinds and looks them up by ordinal: 1 gives EVENT, null gives TASK,
 * and any other value throws.
 */
package entity.support.dateScheduler

enum class PlanningItemType {
    TASK, EVENT;
    companion object {
        fun fromIntValue(intValue: Int) = values().associateBy { type -> type.ordinal }[intValue]!!
        fun fromIntValueOrDefault(intValue: Int?) = fromIntValue(intValue?:0)
    }
}
