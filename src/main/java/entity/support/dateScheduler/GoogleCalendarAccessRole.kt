/*
 * Models the access role a Google Calendar grants as four singleton objects, each holding the
 * string form given to its constructor. The companion pairs each role with that string and with a
 * separate integer code, and converts back from either form. fromIntValue and the intValue
 * extension are inverses, so a role stored as an integer reads back as the same object. Unknown
 * input throws IllegalArgumentException.
 */
package entity.support.dateScheduler

sealed class GoogleCalendarAccessRole(
    val stringValue: String
) {
    object Owner : GoogleCalendarAccessRole(OWNER)

    object Reader : GoogleCalendarAccessRole(READER)

    object Writer : GoogleCalendarAccessRole(WRITER)

    object FreeBusyReader : GoogleCalendarAccessRole(FREE_BUSY_READER)


    companion object {

        const val OWNER = "owner"
        /**
         * The integer codes do not follow declaration order: freeBusyReader is 0, reader 1, writer
         * 2 and owner 3. Changing any of them changes which role a stored integer reads back as.
         */
        const val OWNER_INT_VALUE = 3

        const val READER = "reader"
        const val READER_INT_VALUE = 1

        const val WRITER = "writer"
        const val WRITER_INT_VALUE = 2

        const val FREE_BUSY_READER = "freeBusyReader"
        const val FREE_BUSY_READER_INT_VALUE = 0

        /**
         * The match is exact and case-sensitive, so "reader" gives Reader but "Reader" throws.
         */
        fun fromStringValue(stringValue: String): GoogleCalendarAccessRole {
            return when (stringValue) {
                READER -> Reader
                WRITER -> Writer
                FREE_BUSY_READER -> FreeBusyReader
                OWNER -> Owner
                else -> {
                    throw IllegalArgumentException("GoogleCalendarAccessRole of stringValue: $stringValue")
                }
            }
        }

        fun fromIntValueOrDefault(intValue: Int?): GoogleCalendarAccessRole {
            return when (intValue) {
                FREE_BUSY_READER_INT_VALUE -> FreeBusyReader
                READER_INT_VALUE -> Reader
                WRITER_INT_VALUE -> Writer
                OWNER_INT_VALUE -> Owner
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        fun fromIntValue(intValue: Int): GoogleCalendarAccessRole {
            return when (intValue) {
                FREE_BUSY_READER_INT_VALUE -> FreeBusyReader
                READER_INT_VALUE -> Reader
                WRITER_INT_VALUE -> Writer
                OWNER_INT_VALUE -> Owner
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
    }

}
