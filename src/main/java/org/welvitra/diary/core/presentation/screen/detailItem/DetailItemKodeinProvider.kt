package org.welvitra.diary.core.presentation.screen.detailItem

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.timeline.TimelineCoordinator
import org.welvitra.diary.core.presentation.screen.timeline.TimelineModule
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayViewController
import org.joda.time.DateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Equality, hashing and copy use only the three constructor values, so the built container plays
 * no part in comparing providers.
 */
data class DetailItemKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val item: Item<DetailItem>
) {
    val kodein: DirectDI = DI.direct {
        // Types requested below but not bound in this block, such as the data updater and
        // connectivity, must come from this parent or the imported modules.
        extend(viewsScopeInjector)
        import(TimelineModule(
                viewId = info.generateChildViewIdOfType("Timeline"),
                parentViewId = info.viewId,
                querySpec = QuerySpec(
                        contains = item,
                        sortOption = SortOption.dateCreateDescending()
                )
        ).kodeinModule)
        import(TodosOfTheDayKodeinModuleProvider(
                viewId = info.generateChildViewIdOfType("TodosOfTheDay"),
                parentViewId = info.viewId,
                date = DateTime(),
                item = item,
                states = listOf(ToWrite)
        ).kodeinModule)


        // Singleton so the coordinator and both composers receive the same view state instance.
        bind<DetailItemViewState>() with singleton {
            DetailItemViewState(item)
        }
        bind<DetailItemCoordinator>() with singleton {
            // The composers are created inline here, once per coordinator, and are not bound in
            // the container themselves.
            DetailItemCoordinator(
                    item = item,
                    dataUpdater = instance(),
                    timelineCoordinator = instance<TimelineCoordinator>(),
                    todosOfTheDayCoordinator = instance<TodosOfTheDayCoordinator>(),
                    viewState = instance<DetailItemViewState>(),
                    eventComposer = DetailItemEventComposer(
                            viewState = instance<DetailItemViewState>(),
                            connectivity = instance(),
                            processKeeper = instance(),
                            updater = instance(),
                            photoCompressor = instance()
                    ),
                    resultComposer = DetailItemResultComposer(
                            viewState = instance()
                    )
            )
        }

        bind<DetailItemViewController>() with singleton {
            // directDI is this container, so the controller resolves from the same scope that
            // holds its children.
            DetailItemViewController(
                    viewId = info.viewId,
                    childViews = mutableMapOf(
                            info.generateChildViewIdOfType("Timeline") to instance<TimelineViewController>(),
                            info.generateChildViewIdOfType("TodosOfTheDay") to instance<TodosOfTheDayViewController>()
                    ),
                    di = directDI
            )
        }
    }
}
