/*
 * Supplies the rows of the habits widget list. Items come from GetWidgetItemsForTodayHabits, run
 * as a coroutine wrapped in a Reaktive Single. An empty result is padded so the list shows a
 * message instead of nothing.
 */
package org.welvitra.diary.screen.widgets.habits

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import operation.widget.GetWidgetItemsForTodayHabits
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.android.widget.getTypesCount
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.utils.extensionFunction.getString
import org.kodein.di.DirectDI
import utils.repositories

class HabitsAppWidgetListViewFactory: BaseWidgetViewsFactory() {
    override fun getViewTypeCount(): Int {
        return WidgetItem.getTypesCount()
    }

    override fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        // Without a user-scoped Kodein the run block is skipped, and the elvis branch emits an
        // empty list instead.
        getKodeinWithUserScope()?.run { return singleFromCoroutine { GetWidgetItemsForTodayHabits(null, repositories).run() }.map {
            it.toMutableList<WidgetItem>().run {
                 when {
                    // Empty case: three Space rows with distinct ids, then the no-habits
                    // Information row, giving four items with the message below the padding.
                    isEmpty() -> {
                        add(WidgetItem.Space("space"))
                        add(WidgetItem.Space("space2"))
                        add(WidgetItem.Space("space3"))
                        add(WidgetItem.Information(getString(R.string.info_no_more_habits_scheduled_today), "empty"))
                    }
                }
                this
            }
        } } ?: return singleOf(listOf())
    }

}
