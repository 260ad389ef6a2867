/*
 * Maps stored ordinals back to PIN or STRUCTURE: the lenient lookup turns null or unknown values
 * into PIN, while the strict one throws.
 */
package data.storingEntity

enum class DayItemTypeSchema1 {
    PIN,
    STRUCTURE;
    
    companion object {
        fun defaultValue(): DayItemTypeSchema1 = PIN
        fun fromIntValueOrDefault(intValue: Int?) = values().associateBy(DayItemTypeSchema1::ordinal)[intValue ?: 0] ?: defaultValue()
        fun fromIntValue(intValue: Int) = values().associateBy(DayItemTypeSchema1::ordinal)[intValue]!!
    }
}
