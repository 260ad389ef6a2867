/*
 * Supplies the rows of a note widget's list: setupItems queries the notes repository with the
 * given spec, then maps the notes through NoteItemsMapper into widget items.
 */
package org.welvitra.diary.screen.widgets.note

import io.reactivex.Single
import io.reactivex.functions.Function
import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.android.widget.WidgetItem
import org.welvitra.diary.android.widget.toWidgetItems
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.dagger2.user.UserScopeInjector

class NoteWidgetListViewFactory constructor(val querySpec: QuerySpec) : BaseWidgetViewsFactory() {

    object NoteItemsMapper : Function<List<Note>, List<WidgetItem>> {
        override fun apply(t: List<Note>): List<WidgetItem> {
            return convertNotes(t)
        }

        private fun convertNotes(notes: List<Note>): List<WidgetItem> {
            // One note can give several widget items, so the per-note lists are flattened into
            // one; an empty note list gives no rows.
            return notes.flatMap {
                it.toWidgetItems()
            }
        }
    }

    override fun setupItems(injector: UserScopeInjector): Single<List<WidgetItem>> {
        return injector.repositoryProvider().notes.query(querySpec)
                .map(NoteItemsMapper)
    }

    override fun getViewTypeCount(): Int {
        // A fixed number of distinct row layouts that the widget list may use.
        return 6
    }
}
