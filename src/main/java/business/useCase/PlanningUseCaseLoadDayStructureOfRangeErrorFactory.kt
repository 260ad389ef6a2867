/*
 * Wraps a Throwable as a LoadDayStructureOfRange.Error so a failed range load becomes an error
 * result.
 */
package business.useCase

object PlanningUseCaseLoadDayStructureOfRangeErrorFactory : Function1<Throwable, PlanningUseCase.LoadDayStructureOfRange.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadDayStructureOfRange.Error = PlanningUseCase.LoadDayStructureOfRange.Error(p1)
}
