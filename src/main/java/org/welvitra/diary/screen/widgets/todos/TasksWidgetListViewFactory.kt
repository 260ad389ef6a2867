/*
 * Supplies the rows of the tasks widget's list. It takes the string table and repositories from
 * the injector, then runs the ongoing-tasks item operation in a coroutine and returns it as a
 * Single for the base factory.
 */
package org.welvitra.diary.screen.widgets.todos

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import operation.widget.GetWidgetItemsForOnGoingTasks
import generated.Strings
import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TasksWidgetListViewFactory : BaseWidgetViewsFactory() {
    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        // Both dependencies are looked up on every call rather than kept as fields.
        val strings: Strings = injector.instance()
        val repositories: Repositories = injector.instance()
        // The ongoing (active) tasks under their group title; none gives an empty list.
        return singleFromCoroutine { GetWidgetItemsForOnGoingTasks(null, strings, repositories).run() }
    }

    /**
     * Reports four row view types; this must be at least the number of distinct row layouts built
     * from the items.
     */
    override fun getViewTypeCount(): Int = 4
}
