/*
 * Four external calendar access levels as singleton objects, each holding its Google Calendar role
 * string. The companion turns integer codes 0 to 3 and the role strings back into these objects,
 * and the intValue extension encodes them.
 */
package entity.support.dateScheduler

sealed class ExternalCalendarAccessRole private constructor(val stringValue: String) {
    object FreeBusyReader: ExternalCalendarAccessRole(GC_FREE_BUSY_READER)

    object Reader: ExternalCalendarAccessRole(GC_READER)

    object Writer: ExternalCalendarAccessRole(GC_WRITER)

    object Owner: ExternalCalendarAccessRole(CG_OWNER)

    companion object {
        /**
         * The intValue extension hard-codes these same numbers, so the two must change together.
         */
        const val FREE_BUSY_READER_INT_VALUE = 0
        const val READER_INT_VALUE = 1
        const val WRITER_INT_VALUE = 2
        const val OWNER_INT_VALUE = 3

        const val GC_FREE_BUSY_READER = "freeBusyReader"
        const val GC_READER = "reader"
        const val GC_WRITER = "writer"
        const val CG_OWNER = "owner"
        
        /**
         * A null or unmatched code throws IllegalArgumentException; no default object is returned.
         */
        fun fromIntValueOrDefault(intValue: Int?): ExternalCalendarAccessRole {
            return when(intValue) {
                FREE_BUSY_READER_INT_VALUE -> FreeBusyReader
                READER_INT_VALUE -> Reader
                WRITER_INT_VALUE -> Writer
                OWNER_INT_VALUE -> Owner
                else -> throw IllegalArgumentException()
            }
        }

        fun fromIntValue(intValue: Int): ExternalCalendarAccessRole = fromIntValueOrDefault(intValue)

        /**
         * Matching is exact and case-sensitive; unknown or null strings give null.
         */
        fun fromGoogleCalendarStringValueOrNull(stringValue: String?): ExternalCalendarAccessRole? {
            return when(stringValue) {
                GC_READER -> Reader
                GC_WRITER -> Writer
                GC_FREE_BUSY_READER -> FreeBusyReader
                CG_OWNER -> Owner
                else -> null
            }
        }

    }


}
