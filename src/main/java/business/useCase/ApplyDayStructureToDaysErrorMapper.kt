/*
 * Converts any Throwable into a PlannerUseCase.ApplyDayStructureToDays.Error built from that
 * throwable, usable as a function value.
 */
package business.useCase

internal object ApplyDayStructureToDaysErrorMapper : (Throwable) -> PlannerUseCase.ApplyDayStructureToDays.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.ApplyDayStructureToDays.Error {
        return PlannerUseCase.ApplyDayStructureToDays.Error(throwable)
    }
}
