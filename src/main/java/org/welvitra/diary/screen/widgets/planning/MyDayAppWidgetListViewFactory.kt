/*
 * Supplies the list rows for the My Day planning widget. setupItems runs
 * GetWidgetItemsForTodayPlannerItems inside a coroutine-backed Single. It passes detailItem as the
 * container and takes preferences, strings and repositories from the given injector. The result is
 * returned as a Single<List<WidgetItem>>.
 */
package org.welvitra.diary.screen.widgets.planning

import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import operation.widget.GetWidgetItemsForTodayPlannerItems
import com.badoo.reaktive.single.singleOf
import component.widget.WidgetIdentifier
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.android.widget.getTypesCount
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

class MyDayAppWidgetListViewFactory(
    val detailItem: Item<Organizer>? = null,
    val widgetId: Int
): BaseWidgetViewsFactory() {

    /**
     * Reports one view type for each kind of WidgetItem, as counted by getTypesCount, so rows of
     * different kinds keep their own layouts.
     */
    override fun getViewTypeCount(): Int {
        return WidgetItem.getTypesCount()
    }

    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        loge { "MyDayAppWidgetListViewFactory setupItems: detailItem: $detailItem" }
        // Today's planner items (of the organizer when there is one), grouped under their titles.
        return singleFromCoroutine {
            // A null detailItem is passed on as a null container. Each injector.instance() call
            // resolves the type of the parameter it fills.
            GetWidgetItemsForTodayPlannerItems(
                container = detailItem,
                preferences = injector.instance(),
                strings = injector.instance(),
                repositories = injector.instance()
            ).run()
        }
    }
}
