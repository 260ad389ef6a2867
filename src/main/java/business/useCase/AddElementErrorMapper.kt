/*
 * Maps any Throwable to an AddElement.Error built from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddElement

private object AddElementErrorMapper :
    (Throwable) -> AddElement.Error {
    override fun invoke(source: Throwable) =
            AddElement.Error(source)
}
