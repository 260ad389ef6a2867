/*
 * Maps any Throwable to AddElement.Error, the same type AddElementErrorMapper returns.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddElement

private object AddSvgFromCodeErrorMapper :
    (Throwable) -> AddElement.Error {
    override fun invoke(source: Throwable) =
            AddElement.Error(source)
}
