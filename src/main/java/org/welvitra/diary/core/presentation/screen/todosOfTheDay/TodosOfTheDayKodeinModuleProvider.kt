package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.entity.DetailItem
import org.joda.time.DateTime
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TodosOfTheDayKodeinModuleProvider(
        val viewId: String,
        val parentViewId: String?,
        val date: DateTime,
        val container: Item<DetailItem>? = null,
        val queryOnStart: Boolean = true,
        val types: List<TodoSectionType> = listOf(CheckToFinish, ToWrite, ForNoteItem)
        ) {

    /**
     * Because every binding is a singleton, each DI container built from this module hands out one
     * shared view state, coordinator and controller. The `this@` qualifier makes `container` mean
     * this provider's property, not a same-named member visible inside the binding lambda.
     */
    val kodeinModule = DI.Module("TodosOfTheDay", init = {
        bind<TodosOfTheDayViewState>() with singleton { TodosOfTheDayViewState(types, date, container = this@TodosOfTheDayKodeinModuleProvider.container) }
        bind<TodosOfTheDayCoordinator>() with singleton { TodosOfTheDayCoordinator(
                queryOnStart,
                instance(),
                eventComposer = TodosOfTheDayEventComposer(instance(),
                                                        instance(),
                                                        instance(),
                                                        instance(),
                                                        instance()),
                resultComposer = TodosOfTheDayResultComposer(instance())
        ) }
        bind<TodosOfTheDayViewController>() with singleton { TodosOfTheDayViewController(viewId, parentViewId, directDI) }
    })
}
