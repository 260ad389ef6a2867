/*
 * Turns statistics-screen events into use cases, each a GetStatisticForInterval request built with
 * the same preferences and repositories. The range comes either from the event itself or from the
 * current range held in the shared StatisticsViewState, with the week start read from Preferences.
 * Every branch yields a list of at most one use case.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import entity.support.StatisticsRange
import entity.support.nextRange
import entity.support.previousRange
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories

class StatisticsEventComposer(
    val viewState: StatisticsViewState,
    val repositories: Repositories,
    val preferences: Preferences
) : EventComposer<StatisticsEvent> {
    override fun toUseCase(event: StatisticsEvent): List<UseCase> {
        return when(event) {
            is QueryEvent -> {
                // The query's range is converted and then cast to Bounded, so only ranges that
                // convert to a bounded range are expected here.
                listOf(StatisticUseCase.GetStatisticForInterval(
                    event.range.toStatisticsRange() as StatisticsRange.Bounded,
                    preferences = preferences,
                    repositories = repositories
                ))
            }
            is ReloadEvent -> listOf(
                StatisticUseCase.GetStatisticForInterval(
                viewState.range,
                preferences = preferences,
                repositories = repositories
            ))
            is NextRangeEvent -> listOfNotNull(
                viewState.range.nextRange(preferences.weekStart)?.let {
                    // nextRange takes the preferred week start and can return null; listOfNotNull
                    // then gives an empty list, so no fetch is started.
                    StatisticUseCase.GetStatisticForInterval(
                        it as StatisticsRange.Bounded,
                        preferences = preferences,
                        repositories = repositories
                    )
                }
            )
            is PreviousRangeEvent -> listOfNotNull(StatisticUseCase.GetStatisticForInterval(
                range = viewState.range.previousRange(),
                preferences = preferences,
                repositories = repositories
            ))
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
