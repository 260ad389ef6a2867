/*
 * Upcasts a done-state success to SuccessResult, so a stream of successes can be typed by the
 * general result type.
 */
package business.useCase

import component.architecture.SuccessResult

internal object SuccessCaster :
    (ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Success) -> SuccessResult {
    override fun invoke(
        success: ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Success
    ): SuccessResult = success

}
