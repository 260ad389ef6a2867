/*
 * Wraps a thrown error into the apply-day-structure-to-days Error result.
 */
package business.useCase

object ApplyDayStructureError: (Throwable) -> PlanningUseCase.ApplyDayStructureToDays.Error {
    override fun invoke(throwable: Throwable): PlanningUseCase.ApplyDayStructureToDays.Error {
        return PlanningUseCase.ApplyDayStructureToDays.Error(throwable)
    }
}
