/*
 * Maps each note sort to the render sort of the same name, carrying its isAscending flag. Order
 * passes the flag by name and the other three pass it by position.
 */
@file:JvmName("RDNoteSortKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDNoteSort
import ui.NoteSort

fun NoteSort.toRD(): RDNoteSort {
    return when (this) {
        is NoteSort.Order -> RDNoteSort.Order(isAscending = isAscending)
        is NoteSort.Name -> RDNoteSort.Name(isAscending)
        is NoteSort.DateCreated -> RDNoteSort.DateCreated(isAscending)
        is NoteSort.DateModified -> RDNoteSort.DateModified(isAscending)
    }
}
