package value

import serializable.intValue

sealed class InboxItemType {

    companion object {

        fun fromIntValue(
            integer: Int?
        ): InboxItemType =
            when(integer) {
                Text::class.intValue -> Text
                File::class.intValue -> File
                // A missing value reads as Text, and any other unmatched integer throws
                // IllegalArgumentException.
                null -> Text
                else -> throw IllegalArgumentException("InboxItemType fromIntValue with value $integer")
            }
    }

    data object Text :
        InboxItemType()

    data object File :
        InboxItemType()
}
