/*
 * Converts stored integers back to day item kinds; the lenient lookup maps null or unknown values
 * to PIN, and the strict one throws.
 */
package entity.support

enum class DayItemType {
    PIN,
    STRUCTURE;

    companion object {
        fun defaultValue(): DayItemType = PIN

        fun fromIntValueOrDefault(intValue: Int?): DayItemType =
            values().associateBy { it.intValue }[intValue ?: 0] ?: PIN

        fun fromIntValue(intValue: Int): DayItemType =
            values().associateBy { it.intValue }[intValue]!!
    }
}
