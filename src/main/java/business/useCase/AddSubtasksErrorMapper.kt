/*
 * Turns any Throwable into an AddSubtasks Error result, passing the throwable through without
 * inspecting it.
 */
package business.useCase

private object AddSubtasksErrorMapper: (Throwable) -> ScheduledItemUseCase.AddSubtasks.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.AddSubtasks.Error {
        return ScheduledItemUseCase.AddSubtasks.Error(throwable)
    }
}
