/*
 * Adapts a Throwable into HabitUseCase.QueryRecordsForMonth.Error wherever a (Throwable) -> Error
 * function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object QueryRecordsForMonthErrorFactory : (Throwable) -> HabitUseCase.QueryRecordsForMonth.Error {
    override fun invoke(p1: Throwable): HabitUseCase.QueryRecordsForMonth.Error {
        return HabitUseCase.QueryRecordsForMonth.Error(p1)
    }
}
