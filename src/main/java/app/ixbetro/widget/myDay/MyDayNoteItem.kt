/*
 * Draws the note found at one index of an untyped list through WidgetSimpleNote.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import app.ixbetro.widget.base.item.WidgetSimpleNote
import presentation.communication.renderData.RDUINote

class MyDayNoteItem(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not an RDUINote makes this cast throw.
        val it = items[index] as RDUINote
        WidgetSimpleNote(it)
    }
}
