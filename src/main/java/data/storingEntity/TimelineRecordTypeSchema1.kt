/*
 * Maps stored integer type codes onto two fixed record kinds.
 */
package data.storingEntity

sealed class TimelineRecordTypeSchema1(val intValue: Int) {
    companion object {
        const val ENTRY = 0
        const val TIMELINE_ITEM = 100

        /**
         * Several codes collapse to one kind: 0, 1 and 102 give Entry, and 100 and 101 give
         * TimelineItem. Any other code throws. Reading back intValue then gives only 0 or 100.
         */
        fun fromIntValue(intValue: Int): TimelineRecordTypeSchema1 = when (intValue) {
            0, 1, 102 -> TimelineRecordTypeSchema1.Entry
            100, 101 -> TimelineRecordTypeSchema1.TimelineItem
            else -> throw IllegalArgumentException("Entry type can't not be $intValue")
        }
    }

    object Entry: TimelineRecordTypeSchema1(ENTRY)

    object TimelineItem: TimelineRecordTypeSchema1(TIMELINE_ITEM)

    fun isNotEntry() = this is TimelineItem
}
