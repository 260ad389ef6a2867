package org.welvitra.diary.feature.todosOfRange

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeEventComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeResultComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * Instances are built by hand in the view controller's getInjector; when they are omitted,
 * container defaults to null and excludeForToday to true.
 */
@Module
class TodosOfRangeModule(val injector: UserScopeInjector,
                         val start :DateTimeDate,
                         val endExclusive: DateTimeDate,
                         val container: Item<Entity>? = null,
                         val excludeForToday: Boolean = true) {

    @Provides
    @ActivityScope
    fun viewState() = TodosOfRangeViewState(container, excludeForToday, start, endExclusive)

    @Provides
    @ActivityScope
    fun coordinator(viewState: TodosOfRangeViewState, repositories: Repositories): TodosOfRangeCoordinator {
        // The event composer takes its repositories, photo storage, swatch extractor, reminder
        // scheduler and user DAO directly from the user-scope injector, whereas the coordinator
        // gets Repositories from the component graph.
        val eventComposer = TodosOfRangeEventComposer(
                viewState = viewState,
                repositories = injector.repositoryProvider(),
                photoStorage = injector.photoStorage(),
                swatchExtractor = injector.swatchExtractor(),
                reminderScheduler = injector.reminderScheduler(),
                userDAO = injector.userDAO()
        )
        val resultComposer = TodosOfRangeResultComposer(viewState)
        return TodosOfRangeCoordinator(
                repositories = repositories,
                viewState = viewState,
                eventComposer = eventComposer,
                resultComposer = resultComposer
        )
    }
}
