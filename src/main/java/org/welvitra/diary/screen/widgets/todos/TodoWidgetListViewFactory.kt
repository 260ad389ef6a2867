package org.welvitra.diary.screen.widgets.todos

import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import operation.widget.GetWidgetItemsForOnGoingTasks
import generated.Strings

import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TodoWidgetListViewFactory : BaseWidgetViewsFactory() {
    /**
     * Must cover every distinct item layout the factory returns, or the list cannot show them.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    override
    fun setupItems(injector: DirectDI): Single<List<WidgetItem>> {
        val repositories = injector.instance<Repositories>()
        val strings: Strings = injector.instance()
        // The due todos are the program's ongoing (active) tasks, under their group title, as the
        // tasks widget lists them; none gives an empty list.
        return singleFromCoroutine { GetWidgetItemsForOnGoingTasks(null, strings, repositories).run() }
    }
}
