package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserScopeInjector

class DetailItemEntriesModule<T: DetailItem>(val injector: UserScopeInjector,
                                             val item: Item<T>,
                                             val timelineModule: TimelineModule,
                                             val todosOfTheDayModule: TodosOfTheDayModule,
                                             val topViewRes: Int,
                                             val menuProvider: (hasCover: Boolean) -> Int) {
    /**
     * One instance is shared by the coordinator, both composers and the view controller, so state
     * changes made by the result composer are what the controller renders.
     */
    val viewState: DetailItemEntriesViewState<T> by lazy { DetailItemEntriesViewState<T>(item) }
    private val entriesListViewState: TimelineViewState by lazy { timelineModule.timelineViewState() }
    /**
     * The same entriesListViewState is later handed to the timeline view controller, so the
     * timeline coordinator and its view work on one state object.
     */
    private val entriesListCoordinator: TimelineCoordinator by lazy { timelineModule.timelineCoordinator(injector.preference(), injector.photosDownloader(), entriesListViewState,
            injector.schedulers(), injector.photoStorage(), injector.repositoryProvider()) }
    private val todosOfTheDayViewState by lazy { todosOfTheDayModule.viewState() }
    private val todosOfTheDayCoordinator by lazy { todosOfTheDayModule.coordinator(todosOfTheDayViewState, injector.schedulers(), injector.repositoryProvider(), injector.photoStorage(),
            injector.reminderScheduler(), injector.userDAO()) }


    /**
     * The starting query is built from the item alone. Both composers receive viewState, so events
     * and results act on the state the controller reads.
     */
    val coordinator: DetailItemEntriesCoordinator<T> by lazy { DetailItemEntriesCoordinator(
            initialQuerySpec = QuerySpec(item),
            timelineCoordinator = entriesListCoordinator,
            todosOfTheDayCoordinator = todosOfTheDayCoordinator,
            repositories = injector.repositoryProvider(),
            viewState = viewState,
            eventComposer = DetailItemEntriesEventComposer<T>(viewState, injector.repositoryProvider(), injector.photoStorage(),
                    injector.swatchExtractor(), injector.processkeeper(), injector.photosUploader(), injector.connectivity()),
            resultComposer = DetailItemEntriesResultComposer<T>(viewState)
    ) }

    /**
     * menuProvider turns whether the item has a cover into an Int for the controller, and
     * topViewRes is passed through unchanged.
     */
    val viewController: DetailItemEntriesViewController<T> by lazy { DetailItemEntriesViewController<T>(
            timelineView = timelineModule.timelineViewController(injector.photoStorage(), entriesListCoordinator, entriesListViewState),
            todosOfTheDayViewController = todosOfTheDayModule.viewController(todosOfTheDayCoordinator, todosOfTheDayViewState),
            menuProvider = menuProvider,
            topViewRes = topViewRes,
            coordinator = coordinator,
            viewState = viewState
    ) }

}
