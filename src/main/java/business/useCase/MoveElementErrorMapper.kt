/*
 * Wraps any Throwable in the MoveElement use case's Error type.
 */
package business.useCase

internal object MoveElementErrorMapper : (Throwable) -> WhiteboardUseCase.MoveElement.Error {

    override fun invoke(p1: Throwable) = WhiteboardUseCase.MoveElement.Error(p1)
}
