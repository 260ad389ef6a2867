/*
 * Supplies the statistics screen's view state and coordinator from the start date and range type
 * passed in at construction. The view state is built first and then shared by the coordinator and
 * both composers, so they all work on the same instance. The module also implements
 * UserScopeInjector by delegating to the injector it receives.
 */
package app.ixbetro.ixbetro.screen.statistics

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsCoordinator
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsEventComposer
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsResultComposer
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsViewState
import business.useCase.StatisticsRangeType

@Module
class StatisticsModule(val injector: UserScopeInjector,
                       val dateStart: DateTimeDate,
                       val rangeType: StatisticsRangeType) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): StatisticsViewState {
        // The week-start flag is read from user preferences only when this scoped view state is
        // first created.
        return StatisticsViewState(
                weekStartOnSunday = injector.preference().weekStartSunday,
                start = dateStart
        )
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: StatisticsViewState, repositories: Repositories, photosCoordinator: PhotosCoordinator) : StatisticsCoordinator {
        // rangeType only seeds the coordinator's initial range, and the event composer also gets
        // the user's photos downloader.
        return StatisticsCoordinator(
                photosCoordinator = photosCoordinator,
                initialRangeType = rangeType,
                repositories = repositories,
                viewState = viewState,
                eventComposer = StatisticsEventComposer(viewState, repositories, injector.photosDownloader()),
                resultComposer = StatisticsResultComposer(viewState)
        )
    }
}
