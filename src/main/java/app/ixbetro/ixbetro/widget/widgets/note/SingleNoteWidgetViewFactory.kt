/*
 * Supplies the rows of a widget showing one note, passing the note string, the widget id wrapped
 * as an Android widget identifier, and repositories from the injector to the single-note use case.
 */
package app.ixbetro.ixbetro.widget.widgets.note

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single

import component.widget.WidgetIdentifier

import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class SingleNoteWidgetViewFactory(val note: String, val widgetId: Int): BaseWidgetViewsFactory() {
    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        // Only the first Success result's items are kept; if execute completes without one, the
        // Single gives an empty list.
        return WidgetUseCase.SingleNote(note, WidgetIdentifier.Android(widgetId), injector.getRepositories()).execute()
                .filter { it is WidgetUseCase.SingleNote.Success }
                .map { it as WidgetUseCase.SingleNote.Success }
                .map { it.widgetItems }
                .firstOrDefault(listOf())
    }

    override fun getViewTypeCount(): Int {
        return 6
    }
}
