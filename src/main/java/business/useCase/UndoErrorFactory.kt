/*
 * Turns any Throwable into an Undo use case error by wrapping it.
 */
package business.useCase

internal object UndoErrorFactory : (Throwable) -> WhiteboardUseCase.Undo.Error {
    override fun invoke(throwable: Throwable): WhiteboardUseCase.Undo.Error {
        return WhiteboardUseCase.Undo.Error(throwable)
    }
}
