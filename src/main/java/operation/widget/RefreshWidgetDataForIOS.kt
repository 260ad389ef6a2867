/*
 * Refreshes stored data for every widget whose identifier is an iOS one, turning each into a
 * Completable and joining them with flatMapCompletableEach. Notes, My Day and calendar-session
 * widgets first resolve their optional organizer reference through getContainerOrNull. The
 * resolved Organizer, or null, is then passed to the matching iOS widget component's suspend
 * refreshData inside completableFromCoroutine. Habits widgets need no lookup, and Note widgets are
 * not supported.
 */
package operation.widget

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf

import component.widget.IOSCalendarSessionsWidget
import component.widget.IOSHabitsWidget
import component.widget.IOSMyDayWidget
import component.widget.IOSNotesWidget
import component.widget.WidgetIdentifier

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.screen.widgets.AppWidget

class RefreshWidgetDataForIOS(
        val widgets: List<AppWidget>,
        val repositories: Repositories
): Operation{

    fun run(): Completable {
        // Widgets whose identifier is not WidgetIdentifier.IOS are dropped before any work, so a
        // list with no iOS widgets yields only the combined Completable of an empty list.
        return widgets.filter { it.widgetId is WidgetIdentifier.IOS }.flatMapCompletableEach { widget ->
            when(widget) {
                is AppWidget.AllNotes -> {
                    getContainerOrNull(widget.container).flatMapCompletable { container ->
                        completableFromCoroutine { IOSNotesWidget.refreshData(
                                container,
                                repositories,
                                repositories.preferences) }
                    }
                }
                is AppWidget.Habits -> {
                    completableFromCoroutine { IOSHabitsWidget.refreshData(repositories) }
                }
                is AppWidget.MyDay -> {
                    getContainerOrNull(widget.organizer).flatMapCompletable { organizer ->
                        completableFromCoroutine { IOSMyDayWidget.refreshData(
                                organizer,
                                repositories
                        ) }
                    }
                }
                is AppWidget.Note -> {
                    // A Note widget with an iOS identifier makes this lambda throw instead of
                    // returning a Completable.
                    throw UnsupportedOperationException()
                }
                is AppWidget.CalendarSessions -> {
                    getContainerOrNull(widget.organizer).flatMapCompletable { container ->
                        completableFromCoroutine { IOSCalendarSessionsWidget.refreshData(container, repositories) }
                    }
                }
            }
        }
    }

    /**
     * A null reference short-circuits to a Single of null with no repository access, so the
     * widget's refreshData receives a null organizer; otherwise the item is loaded from
     * repositories inside a coroutine.
     */
    fun getContainerOrNull(container: Item<Organizer>?): Single<Organizer?> {
        return if (container == null) singleOf(null)
        else singleFromCoroutine { repositories.getItem(container) }.notNull().asSingleOfNullable()
    }
}
