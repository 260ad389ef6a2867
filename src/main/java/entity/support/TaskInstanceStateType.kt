/*
 * Task instance states, stored as their ordinal integers; fromIntValue returns null for an unknown
 * number.
 */
package entity.support

enum class TaskInstanceStateType {
    ON_DUE, DONE, DISMISSED, DELETED;

    /**
     * Equals the ordinal, so reordering the constants would change every stored value.
     */
    val intValue = ordinal

    companion object {
        private val map = values().associateBy(TaskInstanceStateType::ordinal)
        fun fromIntValue(intValue: Int) = map[intValue]
    }
}
