/*
 * Maps any Throwable to an AppendStroke.Error built from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AppendStroke

private object AppendStrokeErrorMapper :
    (Throwable) -> AppendStroke.Error {
    override fun invoke(source: Throwable) =
        AppendStroke.Error(source)
}
