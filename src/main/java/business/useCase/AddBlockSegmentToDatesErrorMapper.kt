/*
 * Converts any Throwable into a PlannerUseCase.AddBlockSegmentToDates.Error built from that
 * throwable, usable as a function value.
 */
package business.useCase

internal object AddBlockSegmentToDatesErrorMapper : (Throwable) -> PlannerUseCase.AddBlockSegmentToDates.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.AddBlockSegmentToDates.Error {
        return PlannerUseCase.AddBlockSegmentToDates.Error(throwable)
    }
}
