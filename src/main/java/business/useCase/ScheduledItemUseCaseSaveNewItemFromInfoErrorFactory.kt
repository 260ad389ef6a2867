/*
 * Wraps any throwable in the SaveNewItemFromInfo use case's Error result.
 */
package business.useCase

object ScheduledItemUseCaseSaveNewItemFromInfoErrorFactory {
    operator fun invoke(throwable: Throwable): ScheduledItemUseCase.SaveNewItemFromInfo.Error =
        ScheduledItemUseCase.SaveNewItemFromInfo.Error(throwable)
}
