package app.ixbetro.ixbetro.screen.detailItem

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemEventComposer
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemResultComposer
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.presentation.screen.timeline.TimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.joda.time.DateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class DetailItemKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val item: Item<out DetailItem>
) {

    /**
     * Assigned once in init; all screen objects for this item are resolved from it.
     */
    val kodein: DirectDI

    init {
        kodein = DI.direct {
            // With override disabled, a binding here that repeats one from the views scope fails,
            // and it does not replace it.
            extend(viewsScopeInjector, false)
            import(
                    TimelineKodeinModuleProvider(
                            viewId, QuerySpec(item = item, sortOption = SortOption.dateCreateDescending()),
                            false, false, false).kodeinModule,
                    false
            )
            import(
                    TodosOfTheDayKodeinModuleProvider(viewId, DateTime(), item,
                            groupedByProperties = listOf(ToWrite)).kodeinModule,
                    false
            )
            // The state starts from the item this provider was created for.
            bind<DetailItemViewState>() with singleton { DetailItemViewState(item) }
            bind<DetailItemCoordinator>() with singleton {
                // The coordinator also gets two composers, built from instances resolved in this
                // container.
                DetailItemCoordinator(
                        item,
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        DetailItemEventComposer(instance(), instance(), instance(), instance(), instance()),
                        DetailItemResultComposer(instance())
                )
            }
            bind<TimelineViewController>() with singleton { TimelineViewController(viewId, directDI) }
            bind<TodosOfTheDayViewController>() with singleton { TodosOfTheDayViewController(viewId, directDI) }
            // Passing directDI gives each controller this container, so it shares the singletons
            // bound above.
            bind<DetailItemViewController>() with singleton { DetailItemViewController(viewId, instance(), instance(), directDI) }
        }
    }
}
