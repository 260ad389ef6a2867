/*
 * Turns a failure thrown during a reorder into a Reorder.Error that carries that same throwable.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.Reorder

internal object ReorderErrorFactory : (Throwable) -> Reorder.Error {
    override fun invoke(throwable: Throwable): Reorder.Error {
        return Reorder.Error(throwable)
    }

}
