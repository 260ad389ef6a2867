/*
 * Maps any Throwable to an AddElements.Error built from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddElements

private object AddElementsErrorMapper
    : (Throwable) -> AddElements.Error
{
    override fun invoke(source: Throwable) =
        AddElements.Error(source)
}
