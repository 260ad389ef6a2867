/*
 * Maps any Throwable to an AskToStopSchedulers Error that carries it, as a stateless singleton
 * function.
 */
package business.useCase

internal object AskToStopSchedulersErrorFunction: (Throwable) -> SchedulerUseCase.AskToStopSchedulers.Error {
    override fun invoke(p1: Throwable): SchedulerUseCase.AskToStopSchedulers.Error {
        return SchedulerUseCase.AskToStopSchedulers.Error(p1)
    }
}
