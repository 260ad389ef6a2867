/*
 * Converts any Throwable into a PlannerUseCase.AddBlockSegment.Error built from that throwable,
 * usable as a plain function value.
 */
package business.useCase

internal object AddBlockSegmentErrorMapper : (Throwable) -> PlannerUseCase.AddBlockSegment.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.AddBlockSegment.Error {
        return PlannerUseCase.AddBlockSegment.Error(throwable)
    }
}
