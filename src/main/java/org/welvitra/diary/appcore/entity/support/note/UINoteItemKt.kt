/*
 * Converts a NoteItem into a UINoteItem for display.
 */
package org.welvitra.diary.appcore.entity.support.note

import org.welvitra.diary.appcore.entity.NoteItem

fun NoteItem.toUI(): UINoteItem {
    val noteItem = this
    // isSnoozing is true only when snoozeUntil is set and after today; a null date gives false.
    return UINoteItem(
            noteItem = noteItem,
            state = noteItem.state,
            isSnoozing = noteItem.snoozeUntil?.isAfterToday ?: false,
            snoozeUntil = noteItem.snoozeUntil
    )
}
