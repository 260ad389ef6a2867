/*
 * Wraps any Throwable as a TimerUseCase.RefreshNotificationAndWidgets.Error, so it can be passed
 * wherever a (Throwable) -> Error function is expected.
 */
package business.useCase

internal object RefreshNotificationAndWidgetsErrorMapper : (Throwable) -> TimerUseCase.RefreshNotificationAndWidgets.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.RefreshNotificationAndWidgets.Error(throwable)
}
