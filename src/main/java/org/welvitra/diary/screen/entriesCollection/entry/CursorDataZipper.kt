/*
 * Combines a Unit trigger with a text item and EditText pair by returning the pair unchanged, so
 * the trigger only decides when the pair is emitted.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.widget.EditText
import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

object CursorDataZipper: BiFunction<Unit, Pair<EntryContent.Text, EditText>, Pair<EntryContent.Text, EditText>> {
    override fun apply(t1: Unit, cursorData: Pair<EntryContent.Text, EditText>) = selectCursorData(t1, cursorData)

    fun selectCursorData(unit: Unit, cursorData: Pair<EntryContent.Text, EditText>) = cursorData
}
