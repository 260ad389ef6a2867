/*
 * In edit mode the editing list holds a copy of the saved item plus an appended blank row;
 * isLastItem has to report the blank row as last, even though onDueItems does not hold it.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.junit.Assert.assertTrue
import org.junit.Test
import org.welvitra.diary.appcore.entity.NoteItem

class NoteItemsViewStateTest {

    @Test
    fun theAppendedBlankRowIsTheLastItemInEditMode() {
        val saved = NoteItem(id = "a", title = "Milk", note = "n")
        // Empty title and order 1.0 put this row after the saved item.
        val appended = NoteItem(id = "b", title = "", note = "n", order = 1.0)
        val state = NoteItemsViewState(
                editMode = true,
                noteId = "n",
                onDueItems = listOf(saved),
                editingItems = listOf(saved.copy(), appended))
        assertTrue(state.isLastItem(appended))
    }
}
