/*
 * Wraps any Throwable in the MergeStrokes use case's Error type.
 */
package business.useCase

internal object MergeStrokesErrorMapper : (Throwable) -> WhiteboardUseCase.MergeStrokes.Error {

    override fun invoke(p1: Throwable) = WhiteboardUseCase.MergeStrokes.Error(p1)
}
