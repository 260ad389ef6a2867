/*
 * Converts priorities to and from their ordinals and checks a priority against a filter list.
 */
package entity.support

enum class Priority {
    LOW, MEDIUM, HIGH;

    companion object {
        fun defaultValue() = MEDIUM
        fun fromIntValueOrDefault(intValue: Int?): Priority {
            // A null input becomes 0 and so LOW, not the default; only an unknown int such as 7
            // falls back to MEDIUM.
            return values().associateBy(Priority::ordinal)[intValue ?: 0]?: defaultValue()
        }

        fun fromIntValue(intValue: Int): Priority {
            // The non-null assertion throws for any int outside 0 to 2.
            return values().associateBy(Priority::ordinal)[intValue]!!
        }
    }
}

val Priority.intValue get() = this.ordinal

fun List<Priority>.check(priority: Priority?): Boolean {
    // A null priority or an empty list matches everything, so an empty filter means no filtering.
    return priority == null || isEmpty() || contains(priority)
}
