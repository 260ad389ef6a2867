/*
 * Produces timeline and planner statistics for one bounded range as a flow of use-case results.
 * Collectors first get Started with the range, then a Success holding both statistics. Both
 * operations run concurrently over the same repositories, and a thrown failure is mapped by
 * catchToError into Error.
 */
package org.welvitra.diary.appcore.business.useCase

import business.data.statistics.PlannerStatistics
import business.data.statistics.TimelineStatistics
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.support.StatisticsRange
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.statistics.GetPlannerStatistics
import operation.statistics.GetTimelineStatistics
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class StatisticUseCase {

    data class GetStatisticForInterval(
        val range: StatisticsRange.Bounded,
        val preferences: Preferences,
        val repositories: Repositories
    ): UseCase() {

        override val schedulerType: SchedulerType.Computation = SchedulerType.Computation

        data class Started(val range: StatisticsRange.Bounded) : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val range: StatisticsRange.Bounded,
                val timelineStatistics: TimelineStatistics,
                val plannerStatistics: PlannerStatistics
        ): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started(range))

            // coroutineScope returns only after both children finish; if either throws, the other
            // is cancelled and the exception leaves the flow, so Success is never emitted.
            val statistics = coroutineScope {

                val timelineD = async {
                    GetTimelineStatistics(range, repositories).run()
                }

                val plannerD = async {
                    GetPlannerStatistics(range, repositories).run()
                }

                // Both jobs are already running, so awaiting timeline first does not serialize
                // them; the pair order matches first and second below.
                timelineD.await() to plannerD.await()
            }
            emit(Success(range, statistics.first, statistics.second))
        }.catchToError {
            Error(it)
        }
    }
}
