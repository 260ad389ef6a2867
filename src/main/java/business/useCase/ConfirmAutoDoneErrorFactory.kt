/*
 * Wraps any throwable in the ConfirmAutoDoneOk error type by handing it to the Error constructor.
 */
package business.useCase

internal object ConfirmAutoDoneErrorFactory : (Throwable) -> ScheduledDateItemUseCase.ConfirmAutoDoneOk.Error {
    override fun invoke(it: Throwable): ScheduledDateItemUseCase.ConfirmAutoDoneOk.Error {
        return ScheduledDateItemUseCase.ConfirmAutoDoneOk.Error(it)
    }

}
