/*
 * Builds the detail item screen's view state and coordinator around the item given to the module.
 * The view state is created once per component and shared by the event composer, the result
 * composer and the coordinator. The photo uploader, connectivity and processkeeper services come
 * from the wrapped user-scope injector through delegation.
 */
package app.ixbetro.ixbetro.screen.detailItem

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemEventComposer
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemResultComposer
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemViewState

@Module
class DetailItemModule(val injector: UserScopeInjector, val item: Item<out DetailItem>) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState() = DetailItemViewState(itemData = item)

    @ScreenScope
    @Provides
    fun coordinator(
        viewState: DetailItemViewState,
        repositories: Repositories,
        timelineCoordinator: TimelineCoordinator,
        todosOfTheDayCoordinator: TodosOfTheDayCoordinator
    ): DetailItemCoordinator {
        // Repositories goes to both the event composer and the coordinator, so both hold the same
        // injected instance.
        val eventComposer = DetailItemEventComposer(
                viewState,
                photosUploader(),
                connectivity(),
                processkeeper(),
                repositories
        )
        val resultComposer = DetailItemResultComposer(viewState)
        return DetailItemCoordinator(item, repositories, timelineCoordinator, todosOfTheDayCoordinator, viewState, eventComposer, resultComposer)
    }

}
