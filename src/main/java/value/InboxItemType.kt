/*
 * Converts a nullable integer code into one of two singleton inbox item types by comparing it with
 * getIntValue for each class.
 */
package value

import serializable.getIntValue

sealed class InboxItemType {

    companion object {

        fun fromIntValue(
            integer: Int?
        ): InboxItemType =
            when(integer) {
                getIntValue(Text::class) -> Text
                getIntValue(File::class) -> File
                // A missing code means Text, and any unmatched code throws.
                null -> Text
                else -> throw IllegalArgumentException("InboxItemType fromIntValue with value $integer")
            }
    }

    data object Text :
        InboxItemType()

    data object File :
        InboxItemType()
}
