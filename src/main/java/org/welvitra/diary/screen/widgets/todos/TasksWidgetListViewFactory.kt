package org.welvitra.diary.screen.widgets.todos

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single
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
        val preferences: Preferences = injector.instance()
        val strings: Strings = injector.instance()
        val repositories: Repositories = injector.instance()
        // Only the first Success is used and other results are dropped; if the stream completes
        // without one, the widget shows an empty list.
        return WidgetUseCase.GetTasks(
            preferences,
            strings,
            repositories
        )
            .execute()
            .filter {
                it is WidgetUseCase.GetTasks.Success
            }
            .map {
                // Cannot fail, because the filter above only passes Success.
                it as WidgetUseCase.GetTasks.Success
            }
            .map {
                it.widgetItems
            }
            .firstOrDefault(emptyList())
    }

    /**
     * Must be at least the number of distinct row layouts the items render with.
     */
    override fun getViewTypeCount(): Int = 4
}
