/*
 * Supplies the rows for the all-notes widget. It takes the main-notes query, limits it to 20
 * notes, gets strings and repositories from the injector and runs GetNotes. The widget items of
 * the first Success result become the widget's list.
 */
package app.ixbetro.ixbetro.widget.widgets.allNote

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single
import data.repository.toNewQuerySpec
import generated.Strings
import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.feature.widget.WidgetUseCase.GetNotes
import org.kodein.di.DirectDI
import org.kodein.di.instance

class AllNotesWidgetRemoteViewsFactory : BaseWidgetViewsFactory() {
    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        val noneArchivedViewableFromMain = QueryBuilder.noneArchivedViewableFromMainNotes()
                .copy(limit = 20L)
        val strings: Strings = injector.instance()
        val repositories: Repositories = injector.instance()
        return GetNotes(noneArchivedViewableFromMain.toNewQuerySpec(), strings, repositories)
                .execute()
                .filter { it is GetNotes.Success }
                .map { it as GetNotes.Success }
                .map { it.widgetItems }
                .firstOrDefault(listOf())
    }

    /**
     * RemoteViews factories must report at least as many view types as the distinct row layouts
     * their items produce.
     */
    override fun getViewTypeCount(): Int = 6
}
