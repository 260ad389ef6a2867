/*
 * Wraps a throwable, unchanged, as the error result of loading need-attention calendar sessions.
 */
package business.useCase

internal object NeedAttentionError : (Throwable) -> PlanningUseCase.LoadNeedAttentionCalendarSessions.Error {
    override fun invoke(error: Throwable): PlanningUseCase.LoadNeedAttentionCalendarSessions.Error {
        return PlanningUseCase.LoadNeedAttentionCalendarSessions.Error(error)
    }
}
