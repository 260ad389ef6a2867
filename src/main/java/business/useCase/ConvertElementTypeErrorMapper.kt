/*
 * Maps any Throwable to a ConvertElementType.Error built directly from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.ConvertElementType

private object ConvertElementTypeErrorMapper
    : (Throwable) -> ConvertElementType.Error
{
    override fun invoke(source: Throwable) =
        ConvertElementType.Error(source)
}
