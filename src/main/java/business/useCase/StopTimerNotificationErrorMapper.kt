/*
 * Wraps any Throwable as a TimerUseCase.StopTimerNotification.Error, usable as a plain function
 * value.
 */
package business.useCase

internal object StopTimerNotificationErrorMapper : (Throwable) -> TimerUseCase.StopTimerNotification.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.StopTimerNotification.Error(throwable)
}
