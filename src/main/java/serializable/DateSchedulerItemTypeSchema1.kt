/*
 * Lists the item kinds, with each ordinal serving as its integer code.
 */
package serializable

enum class DateSchedulerItemTypeSchema1 {
    REMINDER, COMPLETABLE, DAY_THEME;
    companion object {
        infix fun fromIntValue(intValue: Int): DateSchedulerItemTypeSchema1 {
            // An unknown code throws through the !! assertion.
            return entries.associateBy { it.ordinal }[intValue]!!
        }
    }
}
