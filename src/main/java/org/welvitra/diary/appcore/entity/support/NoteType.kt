/*
 * Maps note types to and from the stored ints 1 to 4, with Text as the default.
 */
package org.welvitra.diary.appcore.entity.support

sealed class NoteType(val intValue: Int) {
    data object Text : NoteType(TEXT)
    data object Collection : NoteType(LIST)
    data object Outline : NoteType(OUTLINE)
    data object Whiteboard : NoteType(WHITEBOARD)

    companion object {
        fun defaultValue(): NoteType {
            return Text
        }

        fun fromIntValueOrDefault(intValue: Int?): NoteType {
            return fromIntValue(intValue ?: TEXT)
        }

        /**
         * Any unknown int, such as 0 or 7, maps to Text instead of failing, so neither lookup
         * throws; fromIntValueOrDefault turns null into TEXT first.
         */
        fun fromIntValue(intValue: Int): NoteType {
            return when (intValue) {
                TEXT -> Text
                LIST -> Collection
                OUTLINE -> Outline
                WHITEBOARD -> Whiteboard
                else -> Text
            }
        }

        const val TEXT = 1
        const val LIST = 2
        const val OUTLINE = 3
        const val WHITEBOARD = 4
    }
}
