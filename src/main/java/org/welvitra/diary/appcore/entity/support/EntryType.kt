/*
 * Maps stored integer codes to three entry kinds; only TimelineItem counts as not being an entry.
 */
package org.welvitra.diary.appcore.entity.support

sealed class EntryType(val intValue: Int) {
    object Normal: EntryType(NORMAL)
    object TimelineItem : EntryType(TIMELINE_ITEM)
    object ToWrite : EntryType(TO_WRITE__SECTION)

    val isNotEntry get() = this is TimelineItem

    companion object {
        const val NORMAL = 0
        const val TIMELINE_ITEM = 100
        const val TO_WRITE__SECTION = 102

        fun fromIntValue(intValue: Int) = when (intValue) {
            // Codes 1 and 101 also decode, but intValue gives back 0 and 100, so they do not
            // round-trip.
            0, 1 -> Normal
            100, 101 -> TimelineItem
            102 -> ToWrite
            else -> throw IllegalArgumentException("Entry type can't not be $intValue")
        }
    }
}
