/*
 * Maps any Throwable to an EditItem Error result, passing it through uninspected.
 */
package business.useCase

private object EditItemErrorMapper: (Throwable) -> ScheduledItemUseCase.EditItem.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.EditItem.Error {
        return ScheduledItemUseCase.EditItem.Error(throwable)
    }
}
