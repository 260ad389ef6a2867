/*
 * Singleton function object that wraps any Throwable in a QueryRecordsForHeatmap error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object QueryRecordsForHeatmapErrorMapper : (Throwable) -> HabitUseCase.QueryRecordsForHeatmap.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.QueryRecordsForHeatmap.Error(throwable)
}
