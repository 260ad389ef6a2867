package org.welvitra.diary.screen.widgets.todos

import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single

import org.welvitra.diary.android.widget.BaseWidgetViewsFactory
import org.welvitra.diary.android.widget.toWidgetItems
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.widget.WidgetItem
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
        return org.welvitra.diary.appcore.business.useCase.TodoUseCase
                .GetOnDueTodoSections(repositories, listOf(), null).execute().map {
                    // Any non-Success result shows an empty list instead of failing.
                    if (it is org.welvitra.diary.appcore.business.useCase.TodoUseCase.GetOnDueTodoSections.Success) {
                        it.onDueTodoSections.toWidgetItems()
                    } else {
                        listOf()
                    }
                }.firstOrError()
    }
}
