/*
 * Supplies the rows of a note-list widget: setupItems runs the note query use case with the given
 * query spec, plus strings and repositories taken from the injector, and reduces its result stream
 * to one list.
 */
package app.ixbetro.ixbetro.widget.widgets.note

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single

import data.repository.QuerySpec

import generated.Strings

import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

class NoteWidgetListViewFactory(val querySpec: QuerySpec, val widgetId: Int): BaseWidgetViewsFactory() {
    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        val strings: Strings = injector.instance()
        val repositories: Repositories = injector.instance()
        // Non-success results are dropped and the first Success gives its widget items; if the
        // stream completes with no Success, an empty list is emitted instead.
        return WidgetUseCase.GetNotes(querySpec, strings, repositories).execute()
                .filter { it is WidgetUseCase.GetNotes.Success }
                .map { it as WidgetUseCase.GetNotes.Success }
                .map { it.widgetItems }
                .firstOrDefault(listOf())
    }

    override fun getViewTypeCount(): Int {
        return 6
    }
}
