/*
 * Maps an entry's stored integer type to one of three entry kinds, and back again through
 * intValue.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.models.Entry

sealed class EntryType(val intValue: Int) {
    object Normal: EntryType(NORMAL)
    object CheckToFinishTodoSection: EntryType(CHECK_TO_FINISH_SECTION)
    object ToWriteTodoSection: EntryType(TO_WRITE__SECTION)

    companion object {
        const val NORMAL = 0
        const val CHECK_TO_FINISH_SECTION = 100
        const val TO_WRITE__SECTION = 102

        fun fromIntValue(intValue: Int): EntryType {
            return when(intValue) {
                // Normal and CheckToFinishTodoSection also accept the value one above their own,
                // so 1 reads as Normal and 101 as CheckToFinishTodoSection. Only 102 gives
                // ToWriteTodoSection, and any other value throws.
                NORMAL, NORMAL+1 -> Normal
                CHECK_TO_FINISH_SECTION, CHECK_TO_FINISH_SECTION+1 -> CheckToFinishTodoSection
                TO_WRITE__SECTION -> ToWriteTodoSection
                else -> throw IllegalArgumentException("Entry type can't not be $intValue")
            }
        }

        fun fromEntry(entry: Entry) = fromIntValue(entry.type)
    }
}
