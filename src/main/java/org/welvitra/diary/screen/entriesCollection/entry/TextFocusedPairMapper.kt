/*
 * Turns a text-focused item action into its Text content paired with the focused EditText.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.widget.EditText
import io.reactivex.functions.Function
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

object TextFocusedPairMapper: Function<ItemAction<EntryContent>, Pair<EntryContent.Text, EditText>> {
    override fun apply(t: ItemAction<EntryContent>) = toTextFocusedPair(t)

    fun toTextFocusedPair(action: ItemAction<EntryContent>): Pair<EntryContent.Text, EditText> {
        // Expects a TextFocused action that holds a Text item, such as TextFocusedFilter lets
        // through; any other input makes a cast throw ClassCastException.
        val focused = action as ItemAction.TextFocused<EntryContent>
        val item = focused.item as EntryContent.Text
        return item to focused.editText
    }
}
