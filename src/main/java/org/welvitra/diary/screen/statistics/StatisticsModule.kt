/*
 * Dagger module that assembles the statistics screen for one activity scope. It builds a view
 * state from the user's week-start preference and the given start date. It then builds the
 * coordinator around that same view state, together with repositories, an event composer that also
 * gets the user-scope photo downloader, and a result composer.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class StatisticsModule(val injector: UserScopeInjector, val dateStart: DateTimeDate, val rangeType: StatisticsRangeType) {

    @Provides @ActivityScope
    fun viewState(): StatisticsViewState {
        return StatisticsViewState(
                weekStartOnSunday = injector.preference().weekStartSunday,
                start = dateStart
        )
    }

    @Provides @ActivityScope
    fun coordinator(viewState: StatisticsViewState, repositories: Repositories): StatisticsCoordinator {

        val photoDowloader = injector.photosDownloader()
        val eventComposer = StatisticsEventComposer(viewState, repositories, photoDowloader)
        val resultComposer = StatisticsResultComposer(viewState)
        // The constructor's rangeType reaches only the coordinator. The view state reports Month
        // until a statistic result arrives.
        return StatisticsCoordinator(rangeType, repositories, viewState, eventComposer, resultComposer)
    }
}
